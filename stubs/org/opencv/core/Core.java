// Stand-in for OpenCV's Core (OpenCV's Android package is served but its native code can't load on this
// machine): plain Java versions of the calls the app makes, under the names its code uses
// (a = bitwise_and, b = bitwise_not, c = bitwise_or, j = inRange, k = mean, l = split).
package org.opencv.core;

import java.util.List;

import vision.Scalar;

public final class Core {
    private Core() {
    }

    public static void a(Mat src1, Mat src2, Mat dst) {
        combine(src1, src2, dst, true);
    }

    public static void c(Mat src1, Mat src2, Mat dst) {
        combine(src1, src2, dst, false);
    }

    private static void combine(Mat src1, Mat src2, Mat dst, boolean and) {
        double[] out = new double[src1.data.length];
        for (int p = 0; p < out.length; p++) {
            int x = (int) src1.data[p];
            int y = (int) src2.data[p];
            out[p] = and ? (x & y) : (x | y);
        }
        dst.create(src1.rows, src1.cols, src1.channels);
        dst.data = out;
    }

    public static void b(Mat src, Mat dst) {
        double[] out = new double[src.data.length];
        for (int p = 0; p < out.length; p++) {
            out[p] = 255 - ((int) src.data[p] & 0xff);
        }
        dst.create(src.rows, src.cols, src.channels);
        dst.data = out;
    }

    public static void j(Mat src, Scalar lower, Scalar upper, Mat dst) {
        int n = src.rows * src.cols;
        double[] out = new double[n];
        for (int p = 0; p < n; p++) {
            boolean in = true;
            for (int ch = 0; ch < src.channels && ch < 4; ch++) {
                double v = src.data[p * src.channels + ch];
                if (v < lower.values[ch] || v > upper.values[ch]) {
                    in = false;
                }
            }
            out[p] = in ? 255 : 0;
        }
        dst.create(src.rows, src.cols, 1);
        dst.data = out;
    }

    public static Scalar k(Mat src) {
        double[] sum = new double[4];
        int n = src.rows * src.cols;
        for (int p = 0; p < n; p++) {
            for (int ch = 0; ch < src.channels && ch < 4; ch++) {
                sum[ch] += src.data[p * src.channels + ch];
            }
        }
        if (n > 0) {
            for (int ch = 0; ch < 4; ch++) {
                sum[ch] /= n;
            }
        }
        return new Scalar(sum[0], sum[1], sum[2], sum[3]);
    }

    public static void l(Mat src, List<Mat> channels) {
        channels.clear();
        int n = src.rows * src.cols;
        for (int ch = 0; ch < src.channels; ch++) {
            Mat m = new Mat();
            m.create(src.rows, src.cols, 1);
            for (int p = 0; p < n; p++) {
                m.data[p] = src.data[p * src.channels + ch];
            }
            channels.add(m);
        }
    }
}

// Stand-in for OpenCV's org.opencv.android.Utils: the served OpenCV (org.bytedeco:opencv) brings this class, but
// its native half (nBitmapToMat/nMatToBitmap) is built for Android only and is not in the Linux native files.
// Same work in Java: bitmapToMat gives an 8-bit 4-channel RGBA image, as OpenCV does; matToBitmap writes an
// 8-bit 1-, 3- or 4-channel image back. This file shadows the served class (target/classes comes first).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            data[p * 4] = (byte) (c >> 16);
            data[p * 4 + 1] = (byte) (c >> 8);
            data[p * 4 + 2] = (byte) c;
            data[p * 4 + 3] = (byte) (c >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols();
        int h = mat.rows();
        int ch = mat.channels();
        byte[] data = new byte[w * h * ch];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int p = 0; p < pixels.length; p++) {
            int r = data[p * ch] & 0xff;
            int g = ch >= 3 ? data[p * ch + 1] & 0xff : r;
            int b = ch >= 3 ? data[p * ch + 2] & 0xff : r;
            int a = ch == 4 ? data[p * ch + 3] & 0xff : 255;
            pixels[p] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}

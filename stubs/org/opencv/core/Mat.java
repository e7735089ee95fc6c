// Stand-in for OpenCV's Mat (OpenCV's Android package is served but its native code can't load on this
// machine): a plain Java image of doubles, rows x cols x channels, with the members the app calls
// (q() = rows, c() = cols, i(row, col) = the pixel; rows() and cols() too).
package org.opencv.core;

import vision.Scalar;

public class Mat {
    public int rows;
    public int cols;
    public int channels;
    public double[] data = new double[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int type, Scalar s) {
        create(rows, cols, (type >> 3) + 1);
        for (int p = 0; p < rows * cols; p++) {
            for (int ch = 0; ch < channels; ch++) {
                data[p * channels + ch] = s.values[ch];
            }
        }
    }

    public void create(int rows, int cols, int channels) {
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        this.data = new double[rows * cols * channels];
    }

    public int q() {
        return rows;
    }

    public int c() {
        return cols;
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public double[] i(int row, int col) {
        double[] px = new double[channels];
        System.arraycopy(data, (row * cols + col) * channels, px, 0, channels);
        return px;
    }
}

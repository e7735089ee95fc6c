// Stand-in for OpenCV's org.opencv.android.Utils (its native code can't load on this machine): bitmapToMat
// gives a 4-channel RGBA image, as OpenCV does;
// matToBitmap writes a 1-, 3- or 4-channel image back.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        mat.create(h, w, 4);
        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            mat.data[p * 4] = (c >> 16) & 0xff;
            mat.data[p * 4 + 1] = (c >> 8) & 0xff;
            mat.data[p * 4 + 2] = c & 0xff;
            mat.data[p * 4 + 3] = (c >>> 24) & 0xff;
        }
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols;
        int h = mat.rows;
        int[] pixels = new int[w * h];
        for (int p = 0; p < pixels.length; p++) {
            int ch = mat.channels;
            int r = (int) mat.data[p * ch];
            int g = ch >= 3 ? (int) mat.data[p * ch + 1] : r;
            int b = ch >= 3 ? (int) mat.data[p * ch + 2] : r;
            int a = ch == 4 ? (int) mat.data[p * ch + 3] : 255;
            pixels[p] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}

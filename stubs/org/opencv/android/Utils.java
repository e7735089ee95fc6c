// Stand-in for OpenCV's org.opencv.android.Utils (its native code can't load on this machine): bitmapToMat
// gives a 4-channel RGBA image, as OpenCV does.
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
}

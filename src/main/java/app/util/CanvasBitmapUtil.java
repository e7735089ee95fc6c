/*
 * Picks a pixel format for a bitmap and, when the bitmap is not already in it, redraws the bitmap
 * into a pooled bitmap of that format; convertBitmapConfig relies on getTargetConfig for the
 * choice.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CanvasBitmapUtil {
    public static void recycleCanvas(Canvas source) {
        // Detaching the bitmap means the canvas no longer refers to it.
        source.setBitmap(null);
    }

    public static Bitmap convertBitmapConfig(BitmapPool bitmapPool, Bitmap source) {
        Bitmap.Config config = getTargetConfig(source);
        // Returns the very same instance when no conversion is needed, so callers cannot assume
        // they get a new bitmap.
        if (config.equals(source.getConfig())) {
            return source;
        }
        else {
            int width = source.getWidth();
            int height = source.getHeight();

            Bitmap result = bitmapPool.get(width, height, config);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(source, 0.0f, 0.0f, null);
            return result;
        }
    }

    /**
     * Half-float RGBA bitmaps keep their format; every other config, ARGB_8888 included, maps to
     * ARGB_8888.
     */
    public static Bitmap.Config getTargetConfig(Bitmap bitmap) {
        Bitmap.Config config = Bitmap.Config.RGBA_F16;

        if (config.equals(bitmap.getConfig())) {
            return config;
        }
        else {
            return Bitmap.Config.ARGB_8888;
        }
    }
}

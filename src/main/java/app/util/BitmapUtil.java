/*
 * Turns Base64 image text into bitmaps, draws one bitmap centred over a point on another, and
 * writes decoded images as JPEG files into the place-map directory that ImageFileUtil provides.
 * saveBase64Image reuses decodeBase64Bitmap, so both go through the same decoding step and the
 * same instrumented bitmap decoder.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Instrumented
public class BitmapUtil {
    /**
     * Decodes with Base64.DEFAULT and hands the whole byte array to the bitmap decoder; text that
     * is not valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap decodeBase64Bitmap(String base64EncodedImage) {
        byte[] decodedBytes = Base64.decode(base64EncodedImage.getBytes(), Base64.DEFAULT);
        return BitmapFactoryInstrumentation.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     *
     * @param target 画像を重ねる最下層の画像
     * @param overlay 画像を重ねる上層の画像
     * @param xRatio 重ねる画像の中心を置く位置の x 座標
     * @param yRatio 重ねる画像の中心を置く位置の y 座標
     * @return 画像を重ねた新しい画像
     */
    public static Bitmap overlayBitmap(Bitmap target, Bitmap overlay, double xRatio, double yRatio) {
        Bitmap bmOverlay = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(target, 0.0f, 0.0f, null);
        // The caller's target bitmap is recycled as soon as it has been copied, so it must not be
        // drawn or read after this call; the overlay bitmap is left untouched.
        target.recycle();

        // Sizes are halved with integer division: a 21-pixel-wide overlay at x 100 starts at 100 -
        // 10 = 90. The ratio arguments are used directly as pixel positions, not as fractions of
        // the target size.
        int overlayWidth = overlay.getWidth();
        int overlayHeight = overlay.getHeight();

        // 重ねる画像の中心を指定位置に合わせる
        canvas.drawBitmap(overlay, (float)xRatio - overlayWidth / 2, (float)yRatio - overlayHeight / 2, null);

        return bmOverlay;
    }

    public static File saveBase64Image(Context context, String base64EncodedImage, String saveFileName) throws IOException {
        var directory = new File(ImageFileUtil.getPlaceImageDir(context));
        // The name always gets .jpg appended, and append is false, so an existing file with that
        // name is overwritten; quality 100 keeps JPEG loss to its minimum.
        var file = new File(directory + File.separator + saveFileName + ".jpg");

        var bitmap = decodeBase64Bitmap(base64EncodedImage);
        try (var stream = new FileOutputStream(file, false)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        }

        return file;
    }
}

/*
 * Runs under Robolectric to check CanvasBitmapUtil's choice of config and its conversion.
 * getTargetConfig keeps RGBA_F16 and maps RGB_565 to ARGB_8888. convertBitmapConfig hands back an
 * ARGB_8888 bitmap unchanged, and it turns an RGB_565 bitmap into a new ARGB_8888 copy of the same
 * 4 by 3 size.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanvasBitmapUtilTest {

    @Test
    public void onlyRgbaF16IsKeptAndOtherConfigsBecomeArgb8888Copies() {
        Bitmap argb = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        Bitmap f16 = Bitmap.createBitmap(4, 3, Bitmap.Config.RGBA_F16);
        Bitmap rgb565 = Bitmap.createBitmap(4, 3, Bitmap.Config.RGB_565);
        assertEquals(Bitmap.Config.RGBA_F16, CanvasBitmapUtil.getTargetConfig(f16));
        assertEquals(Bitmap.Config.ARGB_8888, CanvasBitmapUtil.getTargetConfig(rgb565));

        // BitmapPoolAdapter is Glide's pool that keeps no bitmaps, so no reused bitmap from a pool
        // can take part in these checks.
        assertSame(argb, CanvasBitmapUtil.convertBitmapConfig(new BitmapPoolAdapter(), argb));
        Bitmap copy = CanvasBitmapUtil.convertBitmapConfig(new BitmapPoolAdapter(), rgb565);
        assertNotSame(rgb565, copy);
        assertEquals(Bitmap.Config.ARGB_8888, copy.getConfig());
        // The copy keeps the source's width of 4 and height of 3.
        assertEquals(4, copy.getWidth());
        assertEquals(3, copy.getHeight());
    }
}

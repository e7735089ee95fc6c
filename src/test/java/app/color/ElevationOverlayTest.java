/*
 * Checks ElevationOverlay's tint rule. overlayOpacity must be zero when elevation is zero or
 * negative, or when the last constructor argument is zero. applyOverlayIfEnabled must tint only
 * colours whose RGB equals the surface colour, and it must pass every colour through when the
 * first flag is false.
 */
package app.color;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElevationOverlayTest {
    private static final int SURFACE = 0xFFFFFFFF;
    private static final int PRIMARY = 0xFF000000;

    @Test
    public void noTintWithoutElevationOrDensity() {
        assertEquals(0f, new ElevationOverlay(true, PRIMARY, 0, SURFACE, 2f).overlayOpacity(0f), 0f);
        assertEquals(0f, new ElevationOverlay(true, PRIMARY, 0, SURFACE, 2f).overlayOpacity(-4f), 0f);
        assertEquals(0f, new ElevationOverlay(true, PRIMARY, 0, SURFACE, 0f).overlayOpacity(8f), 0f);
    }

    @Test
    public void onlyTheSurfaceColourIsTintedAndItsAlphaKept() {
        ElevationOverlay overlay = new ElevationOverlay(true, PRIMARY, 0, SURFACE, 1f);
        assertEquals(0xFF00FF00, overlay.applyOverlayIfEnabled(0xFF00FF00, 8f));
        // 0x80FFFFFF has the surface's RGB but not its alpha, and it is still tinted. The >>> 24
        // shift reads the alpha byte unsigned, so 0x80 compares as 128 and not as a negative
        // number.
        int tinted = overlay.applyOverlayIfEnabled(0x80FFFFFF, 8f);
        assertEquals(0x80, tinted >>> 24);
        assertEquals(true, (tinted & 0xFFFFFF) != 0xFFFFFF);
        assertEquals(SURFACE, new ElevationOverlay(false, PRIMARY, 0, SURFACE, 1f).applyOverlayIfEnabled(SURFACE, 8f));
    }
}

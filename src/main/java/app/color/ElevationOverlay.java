/*
 * Tints a surface color for elevation by blending in the primary color, with strength growing
 * logarithmically with elevation in dp, and then adding a faint layer of the overlay color. Theme
 * values are read once into final fields. applyOverlayIfEnabled gates on the enabled flag and a
 * surface-color match, applyOverlay does the blending, and overlayOpacity supplies the strength.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import attr.ThemeAttrs;
import colors.ColorUtil;
import graphics.AlphaUtil;
import theme.AttrResolver;

public class ElevationOverlay {

    /**
     * Rounds to 5 out of 255, the alpha the overlay color gets before compositing.
     */
    private static final int OVERLAY_ALPHA = (int) Math.round(5.1);

    private final boolean enabled;
    private final int primaryColor;
    private final int overlayColor;
    private final int surfaceColor;
    private final float density;

    public ElevationOverlay(Context context) {
        // Attributes that are not set fall back to false and color 0, so an unthemed Context gives
        // a disabled overlay.
        this(
                AttrResolver.resolveBoolean(context, ThemeAttrs.overlayEnabled, false),
                ColorUtil.resolveColor(context, ThemeAttrs.primaryColor, 0),
                ColorUtil.resolveColor(context, ThemeAttrs.overlayColor, 0),
                ColorUtil.resolveColor(context, ThemeAttrs.surfaceColor, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(
            boolean enabled, int primaryColor, int overlayColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.primaryColor = primaryColor;
        this.overlayColor = overlayColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int applyOverlayIfEnabled(int surfaceColor, float elevation) {
        // When the overlay is enabled, a color that does not match the configured surface is still
        // returned as it came in.
        if (enabled && isOverlayAlpha(surfaceColor)) {
            return applyOverlay(surfaceColor, elevation);
        }
        return surfaceColor;
    }

    // True when the color, made opaque, is the configured surface color
    private boolean isOverlayAlpha(int surfaceColor) {
        return AlphaUtil.setAlpha(surfaceColor, 255) == this.surfaceColor;
    }

    public int applyOverlay(int surfaceColor, float elevation) {
        float overlayOpacity = overlayOpacity(elevation);

        // The input alpha is saved and the blend runs on the opaque color, so a translucent
        // surface keeps its own alpha in the result.
        int surfaceAlpha = Color.alpha(surfaceColor);
        int opaqueSurfaceColor = AlphaUtil.setAlpha(surfaceColor, 255);
        int overlaidColor = ColorUtil.blend(opaqueSurfaceColor, primaryColor, overlayOpacity);

        if (overlayOpacity > 0 && overlayColor != Color.TRANSPARENT) {
            overlaidColor =
                    ColorUtil.composite(overlaidColor, AlphaUtil.setAlpha(overlayColor, OVERLAY_ALPHA));
        }
        return AlphaUtil.setAlpha(overlaidColor, surfaceAlpha);
    }

    public float overlayOpacity(float elevation) {
        // Zero or negative elevation, or a density that is not set, gives opacity 0.
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }

        float dp = elevation / density;
        // Example: 8 px at density 2 is 4 dp; ln(5) is about 1.609, and 4.5 times that is 7.24,
        // plus 2 gives 9.24, so the opacity is about 0.092.
        float opacity = ((4.5f * (float) Math.log1p(dp)) + 2f) / 100f;
        return Math.min(opacity, 1f);
    }

    public int colorForElevation(float elevation) {
        // The match check passes for the configured surface color only when that color is fully
        // opaque.
        return applyOverlayIfEnabled(surfaceColor, elevation);
    }
}

package attr;

/**
 * Theme attributes that ElevationOverlay reads: the overlay switch, the colour blended in with
 * elevation, the accent composited over it, and the surface colour.
 */
public final class ThemeAttrs {
    public static final int overlayEnabled = com.google.android.material.R.attr.elevationOverlayEnabled;
    public static final int primaryColor = com.google.android.material.R.attr.elevationOverlayColor;
    public static final int overlayColor = com.google.android.material.R.attr.elevationOverlayAccentColor;
    public static final int surfaceColor = com.google.android.material.R.attr.colorSurface;

    private ThemeAttrs() {}
}

package graphics;

/**
 * Alpha channel helper.
 */
public final class AlphaUtil {
    private AlphaUtil() {}

    /** [color] with its alpha byte replaced by [alpha] (0-255). */
    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}

package colors;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers: a theme colour lookup, a ratio blend and alpha compositing.
 */
public final class ColorUtil {
    private ColorUtil() {}

    /** The colour the theme gives [attr], or [defaultColor] when the theme does not set it. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** [color1] moved toward [color2] by [ratio] (0 keeps color1, 1 gives color2). */
    public static int blend(int color1, int color2, float ratio) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }

    /** [foreground] drawn over [background] by its alpha. */
    public static int composite(int background, int foreground) {
        return ColorUtils.compositeColors(foreground, background);
    }
}

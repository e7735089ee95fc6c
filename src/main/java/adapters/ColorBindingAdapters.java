package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

/** Conversions from a color int that the bindings use for backgrounds and tints. */
public class ColorBindingAdapters {

    @BindingConversion
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** Same conversion as convertColorToDrawable, under the name some bindings call. */
    public static ColorDrawable colorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** Same conversion as convertColorToDrawable, under the name some bindings call. */
    public static ColorDrawable getColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    @BindingConversion
    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** Same conversion as toColorStateList, under the name some bindings call. */
    public static ColorStateList getColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}

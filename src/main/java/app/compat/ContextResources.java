/*
 * Static pass-throughs to ContextCompat for a color or a drawable by resource id, resolved against
 * the given context and returned unchanged.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/** Colors and drawables of the context's theme, through ContextCompat. */
public final class ContextResources {
    /**
     * Private, so only the static methods are used.
     */
    private ContextResources() {
    }

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        // May be null, as ContextCompat's result may be, so callers check it.
        return ContextCompat.getDrawable(context, id);
    }
}

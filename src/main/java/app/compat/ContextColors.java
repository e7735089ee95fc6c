/*
 * Static pass-throughs to ContextCompat for a color by resource id and for whether a permission is
 * granted, returning its values unchanged.
 */
package app.compat;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/** Colors and permission checks through ContextCompat. */
public final class ContextColors {
    /**
     * Private, so only the static methods are used.
     */
    private ContextColors() {
    }

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

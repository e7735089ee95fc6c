/*
 * Static helper that resolves a drawable id through AppCompatResources with the given context; the
 * result may be null, as the annotation states.
 */
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/** Drawables by resource id, vector drawables included. */
public final class DrawableResources {
    private DrawableResources() {
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}

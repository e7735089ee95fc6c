/*
 * Maps the android:src binding attribute to ImageView.setImageDrawable for a drawable computed in
 * a binding expression.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/** android:src for a drawable the binding computed. */
public class ImageBindingAdapter {

    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        // A null drawable clears the image.
        view.setImageDrawable(drawable);
    }
}

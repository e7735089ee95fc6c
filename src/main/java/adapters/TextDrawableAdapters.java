package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The end drawable of a text view (the show/hide toggle of the password field). */
public class TextDrawableAdapters {

    @BindingAdapter("android:drawableEnd")
    public static void setDrawable(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableEnd(view, drawable);
    }
}

package adapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** android:text for the labels of the place dialog and the sign-in form. */
public class TextAdapters {

    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

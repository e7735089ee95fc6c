package adapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text adapters the bindings call for android:text, its two-way form and its text watcher. They
 * follow the data binding library's TextViewBindingAdapter.
 */
public class TextBindingAdapter {

    /** Sets the text only when it differs, so a two-way binding does not loop or move the cursor. */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** The current text as a String, for a two-way android:text binding. */
    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** Same as getTextString; the bindings call it from their inverse listeners. */
    public static String getText(TextView view) {
        return view.getText().toString();
    }

    /** Installs one watcher that forwards to the given callbacks and tells the binding of a change. */
    @BindingAdapter(value = {"android:beforeTextChanged", "android:onTextChanged",
            "android:afterTextChanged", "android:textAttrChanged"}, requireAll = false)
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}

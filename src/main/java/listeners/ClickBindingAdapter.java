/*
 * Data binding calls setOnClick for each android:onClick attribute and passes the bound listener
 * on to the view unchanged.
 */
package listeners;

import android.view.View;

import androidx.databinding.BindingAdapter;

/** android:onClick for the contact action buttons. */
public class ClickBindingAdapter {

    @BindingAdapter("android:onClick")
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}

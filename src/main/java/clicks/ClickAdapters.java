package clicks;

import android.view.View;

import androidx.databinding.BindingAdapter;

/** android:onClick for the place dialog and the sign-in form. */
public class ClickAdapters {

    @BindingAdapter("android:onClick")
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}

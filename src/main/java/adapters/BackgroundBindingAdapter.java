package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/** Background and margin adapters the bindings call. */
public class BackgroundBindingAdapter {

    @BindingAdapter("android:background")
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Sets the start margin in pixels (the bindings pass a dimension they already resolved). */
    @BindingAdapter("layout_marginStart")
    public static void setStartMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(Math.round(margin));
            view.setLayoutParams(params);
        }
    }
}

/*
 * Abstract base binding for a row with a text label and an image button. It holds the
 * AddUserButtonViewHolder that a subclass binds through setButtonState. The two inflate overloads
 * inflate the fixed layout, with or without an explicit binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ThanksAddUsersAdapter;

public abstract class TextButtonBinding extends ViewDataBinding {

    public final TextView label;
    public final AppCompatImageButton actionButton;

    protected ThanksAddUsersAdapter.AddUserButtonViewHolder buttonState;

    protected TextButtonBinding(Object obj, View root, int localFieldCount, TextView label, AppCompatImageButton actionButton) {
        super(obj, root, localFieldCount);
        this.label = label;
        this.actionButton = actionButton;
    }

    public abstract void setButtonState(@Nullable ThanksAddUsersAdapter.AddUserButtonViewHolder buttonState);

    @NonNull
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, 2131493134, root, attachToRoot, component);
    }

}

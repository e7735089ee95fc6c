/*
 * Declares the typed holder for the action item layout: a label, an action button and an icon,
 * plus the adapter view holder they show. Callers get an instance from the static inflate methods,
 * which inflate R.layout.action_item through the data binding runtime and cast the result to this
 * type. A subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;

import app.adapter.ThanksAddUsersAdapter;

public abstract class ActionItemBinding2 extends ViewDataBinding {


    /**
     * Protected, with no setter in this class, so only a subclass assigns it.
     */
    protected ThanksAddUsersAdapter.DestinationUserViewHolder viewModel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Views are stored in the order passed. localFieldCount goes to ViewDataBinding unchanged as
     * the number of observable slots.
     */
    protected ActionItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView TextView, AppCompatImageButton AppCompatImageButton, AppCompatImageView AppCompatImageView) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = TextView;
        this.actionButton = AppCompatImageButton;
        this.iconView = AppCompatImageView;
    }

    @NonNull
    public static ActionItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal adds the inflated layout to root only when attachToRoot is true. The
        // cast throws ClassCastException if that layout's binding does not extend this class.
        return (ActionItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.action_item, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable ThanksAddUsersAdapter.DestinationUserViewHolder viewModel);

}

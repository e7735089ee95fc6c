/*
 * Declares an abstract binding for a layout with a title TextView, a ConstraintLayout container
 * and an icon image view. It has two nullable variables: a ThanksStamp named chatRoom and an
 * IconViewHolder named viewModel. A subclass supplies the views through the protected constructor
 * and implements both setters. Instances come from the inflate overloads, which pass the layout
 * resource to inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SvgIconAdapter;
import com.dalmenex.v2.data.model.ThanksStamp;

public abstract class DetailBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    // variables
    @Nullable
    protected ThanksStamp chatRoom;
    @Nullable
    protected SvgIconAdapter.IconViewHolder viewModel;
    /**
     * Stores the views in the order given; the caller must pass them in the parameter order.
     */
    protected DetailBinding2(Object _bindingComponent, View _root,
 int _localFieldCount, android.widget.TextView titleText,
 androidx.constraintlayout.widget.ConstraintLayout container,
 androidx.appcompat.widget.AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.container = container;
        this.iconView = iconView;
    }
    /**
     * Delegates with DataBindingUtil's default component, so both overloads inflate the same
     * layout.
     */
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects the binding created for this layout to be a DetailBinding2 subtype.
     */
    @NonNull
    @Deprecated
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // 2131493143: layout resource of this binding
        return (DetailBinding2)ViewDataBinding.inflateInternal(inflater, 2131493143, root, attachToRoot, component);
    }
    /**
     * chatRoom and viewModel have separate setters, so either can be replaced without touching the
     * other; both accept null.
     */
    public abstract void setChatRoom(@Nullable ThanksStamp ChatRoom);
    public abstract void setViewModel(@Nullable SvgIconAdapter.IconViewHolder ViewModel);

}

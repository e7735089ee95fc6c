/*
 * Gives typed access to the label and two icons of the setting_item_toggle row. A
 * ThanksAdapter.ThanksViewHolder acts as presenter and is supplied through the abstract
 * setPresenter. The static inflate methods create the binding by inflating that layout with the
 * default component or a given one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ThanksAdapter;
import com.dalmenex.v2.R;

public abstract class ToggleRowBinding extends ViewDataBinding {

    public final TextView labelText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    // variables
    protected ThanksAdapter.ThanksViewHolder presenter;

    protected ToggleRowBinding(Object bindingComponent, View root, int localFieldCount
                , TextView labelText
                , AppCompatImageView firstIcon
                , AppCompatImageView secondIcon
    ) {
        super(bindingComponent, root, localFieldCount);
                this.labelText = labelText;
                this.firstIcon = firstIcon;
                this.secondIcon = secondIcon;
    }


    /**
     * The presenter field is protected, so this abstract setter is the public way to hand the view
     * holder to the subclass.
     */
    public abstract void setPresenter(ThanksAdapter.ThanksViewHolder Presenter);
    /**
     * Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
     */
    public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if setting_item_toggle maps to a ToggleRowBinding subclass. With
        // attachToRoot true, the inflated view is added to root.
        return (ToggleRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_item_toggle, root, attachToRoot, component);
    }
}

/*
 * Holds the image, layout and text views of an icon item layout and the
 * ChooseContactAdapter.DetailItem bound to it, with inflate helpers that build the binding from
 * its layout resource. A subclass implements setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.adapter.ChooseContactAdapter;

public abstract class ItemIconBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final ConstraintLayout layout;
    public final AppCompatTextView text;
    protected ChooseContactAdapter.DetailItem mItem;
    protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image,
            ConstraintLayout layout, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layout = layout;
        this.text = text;
    }

    public abstract void setItem(ChooseContactAdapter.DetailItem item);

    /**
     * Returns whatever setItem last stored in mItem, or null before any call.
     */
    public ChooseContactAdapter.DetailItem getItem() {
        return mItem;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast fails if the layout's binding is not an ItemIconBinding.
        return (ItemIconBinding) ViewDataBinding.inflateInternal(inflater, 2131493101, root, attachToRoot,
                component);
    }
}

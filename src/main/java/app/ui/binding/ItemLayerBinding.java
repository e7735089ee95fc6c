/*
 * Holds the image, the Layer helper and two text views of a service item layout, with inflate
 * helpers that build the binding from its layout resource. The bound variable is a
 * ServiceListAdapter.ServiceViewHolder, set by a subclass through setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ServiceListAdapter;

public abstract class ItemLayerBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final Layer layer;
    public final AppCompatTextView text;
    public final AppCompatTextView textSub;
    /**
     * Protected so the subclass can read the holder when binding.
     */
    protected ServiceListAdapter.ServiceViewHolder mItem;
    protected ItemLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image,
            Layer layer, AppCompatTextView text, AppCompatTextView textSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layer = layer;
        this.text = text;
        this.textSub = textSub;
    }

    public abstract void setItem(ServiceListAdapter.ServiceViewHolder item);

    /**
     * Delegates to the four-argument overload with the default component.
     */
    public static ItemLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast fails if the layout's binding is not an ItemLayerBinding.
        return (ItemLayerBinding) ViewDataBinding.inflateInternal(inflater, 2131493129, root, attachToRoot,
                component);
    }
}

/*
 * Abstract data-binding base for a row with a container, icon and title. Its static inflate
 * helpers pass a fixed layout id to ViewDataBinding.inflateInternal and cast the result. The
 * three-argument form supplies DataBindingUtil's default component and delegates to the
 * four-argument form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, AppCompatImageView icon, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast assumes the layout's binding extends ItemHeaderBinding; attachToParent decides
        // whether the inflated root is added to viewGroup.
        return (ItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, 2131492958, viewGroup, attachToParent, bindingComponent);
    }
}

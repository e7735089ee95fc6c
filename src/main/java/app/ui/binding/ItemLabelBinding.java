/*
 * Declares the binding type for a two-text row, holding name and description AppCompatTextView
 * references and an ItemViewModel slot. Subclasses provide setViewModel; callers create instances
 * through the inflate overloads, which both end in inflateInternal for one fixed layout resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import item.ItemViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLabelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewDescription;

    /**
     * Not set in the constructor, so it stays null until setViewModel in a subclass assigns it.
     */
    protected ItemViewModel mViewModel;

    protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView textViewName, androidx.appcompat.widget.AppCompatTextView textViewDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewName = textViewName;
        this.textViewDescription = textViewDescription;
    }

    public abstract void setViewModel(@Nullable ItemViewModel ViewModel);

    /**
     * Delegates to the four-argument overload, using the component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ItemLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if that layout is bound to a class other than
        // ItemLabelBinding.
        return (ItemLabelBinding) ViewDataBinding.inflateInternal(inflater, 2131492941, root, attachToRoot, component);
    }

}

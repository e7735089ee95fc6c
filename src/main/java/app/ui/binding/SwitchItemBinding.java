/*
 * Declares the binding type for a row holding one SwitchCompat toggle and a
 * ContactEditModels.SwitchRowViewModel slot. Subclasses implement setViewModel; the inflate
 * overloads both end in inflateInternal for one fixed layout resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contactedit.ContactEditModels;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchToggle;

    /**
     * Not assigned in this class, so it stays null until a subclass's setViewModel sets it.
     */
    protected ContactEditModels.SwitchRowViewModel mViewModel;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat switchToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchToggle = switchToggle;
    }

    public abstract void setViewModel(@Nullable ContactEditModels.SwitchRowViewModel ViewModel);

    /**
     * Delegates to the four-argument overload, using the component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static SwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if that layout is bound to a class other than
        // SwitchItemBinding.
        return (SwitchItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493051, root, attachToRoot, component);
    }

}

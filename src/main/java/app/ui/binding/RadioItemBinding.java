/*
 * Binds one radio button row to a ContactListAdapter.RadioOption item. The static inflate methods
 * build the binding from a fixed layout, with the default-component overload forwarding to the one
 * that takes a component. A concrete subclass implements setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contact.ContactListAdapter;

public abstract class RadioItemBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    /**
     * Stores the option last assigned by the subclass and is exposed through getItem.
     */
    protected ContactListAdapter.RadioOption mItem;

    protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setItem(@Nullable ContactListAdapter.RadioOption item);

    @Nullable
    public ContactListAdapter.RadioOption getItem() {
        return mItem;
    }

    /**
     * Supplies the default component so callers need only the inflater, the parent and the attach
     * flag.
     */
    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Inflates the fixed layout and casts the returned binding, and the component may be
            // null.
            return (RadioItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493083, root, attachToRoot, component);
    }
}

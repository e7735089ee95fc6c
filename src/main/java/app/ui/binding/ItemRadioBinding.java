/*
 * Abstract data-binding base for a radio-option row with a radio button, label and subtitle bound
 * to a RadioOption. Rows are inflated through static helpers that pass a fixed layout id to
 * inflateInternal. The option is supplied through the abstract setItem and read back through
 * getItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contact.ContactListAdapter.RadioOption;

public abstract class ItemRadioBinding extends ViewDataBinding {
    protected RadioOption item;
    public final RadioButton radioButton;
    public final TextView labelView;
    public final TextView subtitleView;

    protected ItemRadioBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioButton, TextView labelView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
    }

    public static ItemRadioBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRadioBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The three-argument inflate reaches this with DataBindingUtil's default component; the
        // cast assumes the layout's binding extends ItemRadioBinding.
        return (ItemRadioBinding) ViewDataBinding.inflateInternal(inflater, 2131493068, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setItem(RadioOption radioOption);

    public RadioOption getItem() {
        // Returns the protected item field as it stands, null until a subclass assigns it.
        return this.item;
    }
}

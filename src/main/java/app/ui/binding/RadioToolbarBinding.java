/*
 * Abstract data-binding holder for a layout with two radio buttons and a toolbar, bound to a
 * TransferOptionFragment. inflate returns a concrete subclass that implements setModel, and
 * RadioGroupBinding2 is one such subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import transfer.TransferOptionFragment;

public abstract class RadioToolbarBinding extends ViewDataBinding {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final Toolbar toolbar;
    protected TransferOptionFragment model;

    protected RadioToolbarBinding(Object obj, View view, int i, RadioButton radioButton, RadioButton radioButton2, Toolbar toolbar) {
        super(obj, view, i);
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component; attachToParent decides whether the new view is added to
     * viewGroup.
     */
    public static RadioToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioToolbarBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates one fixed layout resource and casts the result. The cast holds only if that
        // layout's generated binding extends this class.
        return (RadioToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492955, viewGroup, z, obj);
    }

    public abstract void setModel(TransferOptionFragment transferOptionFragment);
}

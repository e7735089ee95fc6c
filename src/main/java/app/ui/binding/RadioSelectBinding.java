/*
 * Declares the binding for a delay selection view. It exposes a radio group of six options, a
 * title label and a footer label, and holds a DelayDialog presenter that a subclass sets. Its
 * static inflate methods create the binding from a fixed layout resource, with the default
 * DataBindingComponent unless one is passed. RadioSelectItemBinding is the subclass in this
 * document that fills these fields and wires the presenter to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.DelayDialog;

public abstract class RadioSelectBinding extends ViewDataBinding {
    public final AppCompatTextView footerLabel;
    public final RadioButton option0;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;
    public final RadioButton option4;
    public final RadioButton option5;
    protected DelayDialog presenter;
    public final RadioGroup radioGroup;

    /**
     * The options arrive in the order 5, 4, 1, 3, 2, 0, not numerically. Each parameter is
     * assigned to the field of the same name, so a subclass must pass its mapped views in exactly
     * this order.
     */
    protected RadioSelectBinding(Object component, View view, int localFieldCount, RadioGroup radioGroup, AppCompatTextView label, RadioButton option5, RadioButton option4, RadioButton option1, RadioButton option3, RadioButton option2, RadioButton option0, AppCompatTextView footerLabel) {
        super(component, view, localFieldCount);
        this.radioGroup = radioGroup;
        this.label = label;
        this.option5 = option5;
        this.option4 = option4;
        this.option1 = option1;
        this.option3 = option3;
        this.option2 = option2;
        this.option0 = option0;
        this.footerLabel = footerLabel;
    }

    public static RadioSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // uses the default component from DataBindingUtil.getDefaultComponent()
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast succeeds only because this layout's generated binding extends
        // RadioSelectBinding.
        return (RadioSelectBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492946, viewGroup, attachToParent, component);
    }

    /**
     * RadioSelectItemBinding implements this by storing the presenter, marking its dirty bit and
     * requesting a rebind.
     */
    public abstract void setPresenter(DelayDialog delayDialog);

    /**
     * Assigned in the constructor from the second view parameter, even though it is declared here
     * after the other fields.
     */
    public final AppCompatTextView label;
}

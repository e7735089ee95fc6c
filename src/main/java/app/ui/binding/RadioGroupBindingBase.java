/*
 * Declares the views of the hold-time picker and the HoldTimeDialog it binds to. The views are a
 * separator label, a radio group with six radio buttons, and a custom entry label. The static
 * inflate and bind methods create or attach the binding for layout dialog_select_hold_time, and
 * each short form delegates to its deprecated overload with DataBindingUtil's default component.
 * setVariable routes variable id 94 to the abstract setViewModel that the concrete binding
 * supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.dialog.HoldTimeDialog;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout dialog_select_hold_time: its named views and variables. RadioGroupBinding binds them.
 */
public abstract class RadioGroupBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textSeparator;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio5;

    @NonNull
    public final RadioButton radio10;

    @NonNull
    public final RadioButton radio15;

    @NonNull
    public final RadioButton radio20;

    @NonNull
    public final RadioButton radio25;

    @NonNull
    public final AppCompatTextView customText;

    @Bindable
    protected HoldTimeDialog viewModel;

    /**
     * Stores the views the concrete binding found. All nine are declared non-null, so that binding
     * is expected to pass a view for each.
     */
    protected RadioGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textSeparator, RadioGroup radioGroup, RadioButton radio1, RadioButton radio5, RadioButton radio10, RadioButton radio15, RadioButton radio20, RadioButton radio25, AppCompatTextView customText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSeparator = textSeparator;
        this.radioGroup = radioGroup;
        this.radio1 = radio1;
        this.radio5 = radio5;
        this.radio10 = radio10;
        this.radio15 = radio15;
        this.radio20 = radio20;
        this.radio25 = radio25;
        this.customText = customText;
    }

    public abstract void setViewModel(@Nullable HoldTimeDialog viewModel);

    @Nullable
    public HoldTimeDialog getViewModel() {
        return viewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 94 is taken. Null passes through to setViewModel, but a non-null value
        // that is not a HoldTimeDialog makes the cast throw ClassCastException.
        if (94 == variableId) {
            setViewModel((HoldTimeDialog) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static RadioGroupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static RadioGroupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_select_hold_time into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it; the type argument fixes
        // the return type without a cast.
        return ViewDataBinding.<RadioGroupBindingBase>inflateInternal(inflater, R.layout.dialog_select_hold_time, root, attachToRoot, component);
    }

    public static RadioGroupBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static RadioGroupBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for the view as layout dialog_select_hold_time, then casts the
        // general ViewDataBinding result to this type.
        return (RadioGroupBindingBase) bind(component, view, R.layout.dialog_select_hold_time);
    }
}

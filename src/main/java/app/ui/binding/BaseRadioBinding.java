/*
 * Declares the popup-position dialog layout's three position rows, their radio buttons and a
 * label, with one bindable PopupPositionDialog whose setter a subclass implements. Instances come
 * either from inflate, which inflates dialog_select_called_popup, or from bind, which wraps a view
 * already inflated from that layout. Both one-argument forms delegate to the deprecated overloads
 * with DataBindingUtil's default component. Once the binding exists, the dialog is handed in with
 * setViewModel or with setVariable under id 83.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.dialog.PopupPositionDialog;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout dialog_select_called_popup: its named views and variables. SwitchItemBinding2 binds them.
 */
public abstract class BaseRadioBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RadioButton radioBottom;

    @NonNull
    public final RadioButton radioCenter;

    @NonNull
    public final RadioButton radioTop;

    @NonNull
    public final AppCompatTextView textLabel;

    /**
     * Returned as-is by getViewModel, and null until a dialog is set.
     */
    @Bindable
    protected PopupPositionDialog mViewModel;

    /**
     * Each view reference is stored once here and is final, so it stays tied to the layout
     * instance the subclass mapped.
     */
    protected BaseRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutTop, LinearLayout layoutCenter, LinearLayout layoutBottom, RadioButton radioBottom, RadioButton radioCenter, RadioButton radioTop, AppCompatTextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutCenter = layoutCenter;
        this.layoutBottom = layoutBottom;
        this.radioBottom = radioBottom;
        this.radioCenter = radioCenter;
        this.radioTop = radioTop;
        this.textLabel = textLabel;
    }

    public abstract void setViewModel(@Nullable PopupPositionDialog viewModel);

    @Nullable
    public PopupPositionDialog getViewModel() {
        return mViewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 83 is accepted. An object of another type under that id fails the cast, and
        // other ids return false with no effect.
        if (83 == variableId) {
            setViewModel((PopupPositionDialog) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static BaseRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwarding the default component makes both entry points produce the same binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static BaseRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its registered binding class, typed here
        // as BaseRadioBinding.
        return ViewDataBinding.<BaseRadioBinding>inflateInternal(inflater, R.layout.dialog_select_called_popup, root, attachToRoot, component);
    }

    public static BaseRadioBinding bind(@NonNull View view) {
        // Same delegation as inflate, so old and new callers share one path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static BaseRadioBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is created, so the view is expected to be the
        // root of a dialog_select_called_popup inflation; the result is cast to this base type.
        return (BaseRadioBinding) bind(component, view, R.layout.dialog_select_called_popup);
    }
}

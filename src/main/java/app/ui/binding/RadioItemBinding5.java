/*
 * Binding for one radio button row backed by RadioListViewModel.RadioItemViewModel. The static
 * inflate methods create the layout and its binding in one call, and the model is kept in
 * mViewModel for the subclass that implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.radio.RadioListViewModel;

public abstract class RadioItemBinding5 extends ViewDataBinding {
    protected RadioListViewModel.RadioItemViewModel mViewModel;
    public final RadioButton radio;

    protected RadioItemBinding5(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
    }

    public static RadioItemBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the app's default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioItemBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when this layout resource is bound by a RadioItemBinding5; otherwise
        // it throws ClassCastException.
        return (RadioItemBinding5) ViewDataBinding.inflateInternal(inflater, 2131493127, root, attachToRoot, component);
    }

    /**
     * Returns the current mViewModel, which is null until something assigns it.
     */
    public RadioListViewModel.RadioItemViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(RadioListViewModel.RadioItemViewModel viewModel);
}

/*
 * Abstract binding for a radio-button row that exposes the button and label as final fields and
 * keeps a SelectableListAdapter.ItemViewHolder, returned as is by getViewModel. Subclasses
 * implement setViewModel, and the static inflate methods build the concrete binding from one fixed
 * layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectableListAdapter;

public abstract class RadioItemBinding7 extends ViewDataBinding {
    public final RadioButton radioButton;
    public final AppCompatTextView label;
    protected SelectableListAdapter.ItemViewHolder viewModel;

    protected RadioItemBinding7(Object obj, View rootView, int varCount,
                                RadioButton radioButton, AppCompatTextView label) {
        super(obj, rootView, varCount);
        this.radioButton = radioButton;
        this.label = label;
    }

    public abstract void setViewModel(SelectableListAdapter.ItemViewHolder viewModel);

    public SelectableListAdapter.ItemViewHolder getViewModel() {
        return this.viewModel;
    }

    public static RadioItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast expects the binding inflateInternal returns for this layout to be a
        // RadioItemBinding7; any other type fails here with ClassCastException.
        return (RadioItemBinding7) ViewDataBinding.inflateInternal(inflater, 2131493128, parent, attachToParent, component);
    }
}

/*
 * Abstract binding holder for a list item with a RadioButton inside a ConstraintLayout, inflated
 * from its own layout resource and tied to a SelectClearDirectoryViewHolder through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectClearDirectoryAdapter.SelectClearDirectoryViewHolder;

public abstract class RadioItemBinding2 extends ViewDataBinding {
    protected SelectClearDirectoryViewHolder viewModel;

    public final RadioButton radioButton;
    public final ConstraintLayout container;

    protected RadioItemBinding2(Object obj, View view, int localFieldCount, RadioButton radioButton, ConstraintLayout container) {
        super(obj, view, localFieldCount);
        this.radioButton = radioButton;
        this.container = container;
    }

    public static RadioItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent controls whether the new view joins viewGroup; the cast assumes that
        // layout binds to a RadioItemBinding2.
        return (RadioItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131493124, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(SelectClearDirectoryViewHolder selectClearDirectoryViewHolder);
}

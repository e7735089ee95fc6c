/*
 * Wraps a layout with two TextViews and inflates it through the data binding library; a subclass
 * implements setViewModel for a SelectClearFolderAdapter.ClearFolderViewHolder, which mViewModel
 * can hold.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.SelectClearFolderAdapter;

public abstract class ItemTextBinding3 extends androidx.databinding.ViewDataBinding {
    public final TextView itemTextOne;
    public final TextView itemTextTwo;
    protected SelectClearFolderAdapter.ClearFolderViewHolder mViewModel;

    public abstract void setViewModel(SelectClearFolderAdapter.ClearFolderViewHolder clearFolderViewHolder);

    /**
     * The first TextView becomes itemTextOne and the second itemTextTwo; the types match, so
     * swapping them compiles but wires the wrong views.
     */
    protected ItemTextBinding3(Object obj, View view, int i, TextView textView, TextView itemTextTwo) {
        super(obj, view, i);
        this.itemTextOne = textView;
        this.itemTextTwo = itemTextTwo;
    }

    /**
     * Passes DataBindingUtil's default component on as the binding component.
     */
    public static ItemTextBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ItemTextBinding3) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131493069, viewGroup, attachToParent, obj);
    }
}

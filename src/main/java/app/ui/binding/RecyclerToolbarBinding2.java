/*
 * Abstract binding holder for a layout with an icon, a title, a divider, a RecyclerView and a
 * Toolbar, inflated from its layout resource. RecyclerToolbarBindingImpl supplies the views and
 * binds them to a FolderPickerFragment passed to setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download.FolderPickerFragment;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and read during its executeBindings.
     */
    protected FolderPickerFragment viewModel;

    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final View divider;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected RecyclerToolbarBinding2(Object obj, View view, int localFieldCount, AppCompatImageView icon, AppCompatTextView title, View divider, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static RecyclerToolbarBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerToolbarBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast assumes the layout's generated binding is a RecyclerToolbarBinding2, such as
        // RecyclerToolbarBindingImpl.
        return (RecyclerToolbarBinding2) ViewDataBinding.inflateInternal(layoutInflater, 2131492988, viewGroup, attachToParent, obj);
    }

    /**
     * RecyclerToolbarBindingImpl stores the fragment, marks bit 2 and requests a rebind.
     */
    public abstract void setViewModel(FolderPickerFragment folderPickerFragment);
}

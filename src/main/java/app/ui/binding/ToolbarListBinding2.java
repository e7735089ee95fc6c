/*
 * Holds the views of a list screen with a toolbar, an image, a title, a divider and a
 * RecyclerView, with ClearContactsFragment as its model. The inflate methods create the layout and
 * return it cast to this type, and setViewModel is left to a subclass.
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

import app.telnozo.ClearContactsFragment;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
    /**
     * The model is the fragment itself, so a subclass reads its state directly from
     * ClearContactsFragment.
     */
    protected ClearContactsFragment mViewModel;
    public final AppCompatImageView imageOne;
    public final AppCompatTextView titleText;
    public final View divider;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageOne, AppCompatTextView titleText, View divider, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.titleText = titleText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ToolbarListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the app's default DataBindingComponent.
        return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarListBinding2 inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the given layout resource and returns its binding. The cast
        // succeeds only when that layout's binding is a ToolbarListBinding2.
        return (ToolbarListBinding2) ViewDataBinding.inflateInternal(inflater, 2131492964, root, attachToRoot, component);
    }

    public abstract void setViewModel(ClearContactsFragment viewModel);
}

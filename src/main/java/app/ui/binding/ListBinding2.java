/*
 * Abstract binding for a list screen with a toolbar, title, icon, empty-state text, divider and
 * RecyclerView, bound to a ClearDirectorySelectFragment that SimpleListBinding2 wires in through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.telnozo.ClearDirectorySelectFragment;

public abstract class ListBinding2 extends ViewDataBinding {
    public final AppCompatTextView emptyText;
    public final AppCompatImageView iconView;
    public final View divider;
    protected ClearDirectorySelectFragment viewModel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    /**
     * SimpleListBinding2 implements this to store viewModel and flag a rebind; before the call
     * viewModel is null and no click listeners are set.
     */
    public abstract void setViewModel(ClearDirectorySelectFragment clearDirectorySelectFragment);

    /**
     * Subclasses pass views positionally, so this order decides the mapping.
     */
    protected ListBinding2(Object component, final android.view.View root, final int fieldCount, final AppCompatTextView emptyText, final View divider, final RecyclerView recyclerView, final AppCompatImageView iconView, final AppCompatTextView titleText, final Toolbar toolbar) {
        super(component, root, fieldCount);
        this.emptyText = emptyText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}

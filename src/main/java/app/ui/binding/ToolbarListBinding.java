/*
 * Abstract base for a toolbar screen with an icon, title, subtitle, divider and list: it keeps the
 * views a subclass passes in. It also holds a ClearFolderSelectFragment as view model, assigned
 * only by subclasses through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.telnozo.ClearFolderSelectFragment;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final View divider;
    public final RecyclerView listView;
    public final Toolbar toolbar;
    protected ClearFolderSelectFragment viewModel;
    protected ToolbarListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView
        , View divider, RecyclerView listView, Toolbar toolbar) {
        // The local field count goes straight to ViewDataBinding, which sizes its observable slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.listView = listView;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses provide the setter; this class declares viewModel but never assigns it.
     */
    public abstract void setViewModel(ClearFolderSelectFragment ViewModel);
}

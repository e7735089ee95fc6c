/*
 * Abstract data-binding base that holds a DownloadDirectoryFragment presenter and the views of a
 * toolbar-and-list layout: title, subtitle, back button, divider, list and toolbar. Subclasses
 * hand over the already-mapped views through the constructor and implement setPresenter;
 * FragmentDetailBinding does this by storing the presenter and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadDirectoryFragment;

public abstract class FragmentToolbarBinding extends ViewDataBinding {
    /**
     * Read by subclasses during their bind pass.
     */
    protected DownloadDirectoryFragment presenter;
    public final View divider;
    public final RecyclerView listView;
    public final AppCompatImageView backButton;
    public final AppCompatTextView subtitleView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;

    protected FragmentToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, View divider, RecyclerView listView, AppCompatImageView backButton, AppCompatTextView subtitleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.listView = listView;
        this.backButton = backButton;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(DownloadDirectoryFragment presenter);
}

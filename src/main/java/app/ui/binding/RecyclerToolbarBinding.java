/*
 * Keeps typed references to a Toolbar, an image, a title, a count text, a divider and a
 * RecyclerView from one layout, plus a protected DownloadFolderSelectFragment field for a subclass
 * that implements setViewModel; it has no inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadFolderSelectFragment;

public abstract class RecyclerToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView historyCount;
    public final View historyDivider;
    public final AppCompatImageView historyIcon;
    public final RecyclerView historyList;
    public final Toolbar historyToolbar;
    public final AppCompatTextView historyTitle;
    protected DownloadFolderSelectFragment mViewModel;

    public abstract void setViewModel(DownloadFolderSelectFragment downloadFolderSelectFragment);

    /**
     * Order is icon, title, divider, count, list, toolbar; title and count are both
     * AppCompatTextView, so swapping them compiles but binds the wrong views.
     */
    protected RecyclerToolbarBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, View historyDivider, AppCompatTextView historyCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.historyIcon = appCompatImageView;
        this.historyTitle = appCompatTextView;
        this.historyDivider = historyDivider;
        this.historyCount = historyCount;
        this.historyList = recyclerView;
        this.historyToolbar = toolbar;
    }
}

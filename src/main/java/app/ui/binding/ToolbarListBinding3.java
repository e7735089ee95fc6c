/*
 * Declares the abstract data-binding base for a list screen with a toolbar, a title, two icons, a
 * pull-to-refresh container, a list and an empty-state container. The constructor stores each
 * already-located view in a public final field, and subclasses implement setViewModel for a
 * SortViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.companylist.SortViewModel;

public abstract class ToolbarListBinding3 extends ViewDataBinding {
    public final LinearLayout emptyContainer;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final RecyclerView listContainer;
    /**
     * Nothing here assigns it; it stays null until a subclass's setViewModel stores a value.
     */
    protected SortViewModel pendingViewModel;
    /**
     * recyclerView holds the SwipeRefreshLayout, while the RecyclerView itself is listContainer,
     * and refreshLayout is a RelativeLayout.
     */
    public final SwipeRefreshLayout recyclerView;
    public final RelativeLayout refreshLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;

    public abstract void setViewModel(SortViewModel viewModel);

    protected ToolbarListBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconStart, AppCompatImageView iconEnd, LinearLayout emptyContainer, RecyclerView listContainer, SwipeRefreshLayout recyclerView, RelativeLayout refreshLayout, Toolbar toolbar, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.emptyContainer = emptyContainer;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}

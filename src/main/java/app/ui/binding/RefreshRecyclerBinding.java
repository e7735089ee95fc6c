/*
 * Abstract data-binding base: the constructor stores both views in public final fields for direct
 * access, and subclasses implement setViewModel to receive the ThanksCardListFragment, with the
 * protected viewModel field available to keep it for their binding code.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.thanks3.ThanksCardListFragment;

/**
 * Holds a swipe-refresh layout and its recycler for a ThanksCardListFragment.
 */
public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    protected ThanksCardListFragment viewModel;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected RefreshRecyclerBinding(Object obj, View rootView, int varCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(obj, rootView, varCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ThanksCardListFragment viewModel);
}

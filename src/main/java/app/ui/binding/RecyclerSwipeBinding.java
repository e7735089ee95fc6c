/*
 * Declares an abstract binding holding a RecyclerView, a SwipeRefreshLayout and a Toolbar, with a
 * DivisionPresenter field named presenter. It declares no setter and no inflate helper, so only a
 * subclass can write presenter or create instances.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.DivisionPresenter;

public abstract class RecyclerSwipeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected DivisionPresenter presenter;
    /**
     * Stores the three views in parameter order.
     */
    protected RecyclerSwipeBinding(Object _bindingComponent, View _root,
 int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView,
 androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
 androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}

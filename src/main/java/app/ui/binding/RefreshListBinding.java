/*
 * Declares an abstract binding for a layout holding a RecyclerView and a SwipeRefreshLayout, with
 * a ListPresenter variable that a subclass such as RefreshProgressBinding binds to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contacts.ListPresenter;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores the presenter last passed to setPresenter, and it stays null until one is set.
     */
    protected ListPresenter mPresenter;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The implementation shown stores the presenter and schedules a rebind so its loading state
     * reaches the views.
     */
    public abstract void setPresenter(@Nullable ListPresenter presenter);
}

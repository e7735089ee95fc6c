/*
 * Abstract base that ListBinding3 extends: it fixes the recycler and swipe-refresh layout in final
 * fields and keeps the protected ListViewModel that ListBinding3 assigns in setViewModel and reads
 * in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import list.ListViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    protected ListViewModel viewModel;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerRefreshBinding(Object obj, View rootView, int varCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(obj, rootView, varCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

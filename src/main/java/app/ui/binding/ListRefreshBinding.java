/*
 * Base for list layouts that pair a RecyclerView with a SwipeRefreshLayout and are bound to a
 * folder list presenter. ProgressListBinding extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.folders.FolderListPresenterImpl;

public abstract class ListRefreshBinding extends ViewDataBinding {


    /**
     * Assigned by a subclass's setViewModel and read during each bind pass.
     */
    protected FolderListPresenterImpl viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView RecyclerView, SwipeRefreshLayout SwipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = RecyclerView;
        this.refreshLayout = SwipeRefreshLayout;
    }

}

/*
 * Base for layouts holding a RecyclerView list and a SwipeRefreshLayout: it keeps both view
 * references and a ContactListPresenter field for subclasses to fill and bind, with no setter or
 * binding logic of its own.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contactlist.ContactListPresenter;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    protected ContactListPresenter viewModel;
    protected RefreshListBinding4(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , RecyclerView listView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}

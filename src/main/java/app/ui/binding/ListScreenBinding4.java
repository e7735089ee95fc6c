/*
 * Holds typed references for a list screen: a toolbar with back and search icons, a
 * SwipeRefreshLayout with a RecyclerView, and a CustomSort control. It also holds a
 * DivisionContactListPresenter slot that only subclasses can assign.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.division.contacts.DivisionContactListPresenter;
import com.dalmenex.v2.widget.CustomSort;

public abstract class ListScreenBinding4 extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final AppCompatImageView searchIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomSort sortView;
    public final Toolbar toolbar;
    // variables
    protected DivisionContactListPresenter listPresenter;

    /**
     * Performs no lookup: each view is stored as given, so a null argument stays null in its final
     * field.
     */
    protected ListScreenBinding4(Object bindingComponent, View root, int localFieldCount
                , AppCompatImageView backIcon
                , AppCompatImageView searchIcon
                , RecyclerView recyclerView
                , SwipeRefreshLayout refreshLayout
                , CustomSort sortView
                , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
                this.backIcon = backIcon;
                this.searchIcon = searchIcon;
                this.recyclerView = recyclerView;
                this.refreshLayout = refreshLayout;
                this.sortView = sortView;
                this.toolbar = toolbar;
    }


}

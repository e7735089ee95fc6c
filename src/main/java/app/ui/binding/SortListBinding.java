/*
 * Holds the views of a tag search screen and the presenter they belong to. The views are a
 * toolbar, two linear layouts, a sort control, a refresh layout, a list, a progress bar, and
 * title, count and empty texts. A subclass passes all ten views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.dalmenex.v2.widget.CustomSort;

import app.tagsearch.TagSearchPresenter;

public abstract class SortListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustomSort sortView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MaterialTextView countText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected and assigned only by subclasses.
     */
    protected TagSearchPresenter viewModel;

    /**
     * Arguments of the same type are told apart only by position. The first LinearLayout becomes
     * filterLayout and the second contentLayout; the first MaterialTextView becomes titleText and
     * the second countText.
     */
    protected SortListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout LinearLayout, LinearLayout LinearLayout2, ProgressBar ProgressBar, SwipeRefreshLayout SwipeRefreshLayout, CustomSort CustomSort, RecyclerView RecyclerView, MaterialTextView MaterialTextView, TextView TextView, MaterialTextView MaterialTextView2, Toolbar Toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = LinearLayout;
        this.contentLayout = LinearLayout2;
        this.progressBar = ProgressBar;
        this.refreshLayout = SwipeRefreshLayout;
        this.sortView = CustomSort;
        this.recyclerView = RecyclerView;
        this.titleText = MaterialTextView;
        this.emptyText = TextView;
        this.countText = MaterialTextView2;
        this.toolbar = Toolbar;
    }

}

/*
 * Abstract binding holder for a search list screen: a custom search input, filter and clear icons,
 * a RecyclerView inside a SwipeRefreshLayout, a custom sort view, and title and subtitle text
 * views, all exposed as final fields and tied to a CompanySearchViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.CustomSort;

import search.CompanySearchViewModel;

public abstract class SearchListBinding4 extends ViewDataBinding {
    /**
     * Set by subclasses in setViewModel; nothing in this class reads it.
     */
    protected CompanySearchViewModel viewModel;

    public final CustomEditTextSearch searchInput;
    public final AppCompatImageView filterIcon;
    public final AppCompatImageView clearIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomSort sortView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The subclass passes every view already resolved from the inflated layout, and this
     * constructor only stores each one.
     */
    protected SearchListBinding4(Object obj, View view, int localFieldCount, CustomEditTextSearch searchInput, AppCompatImageView filterIcon, AppCompatImageView clearIcon, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, CustomSort sortView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(obj, view, localFieldCount);
        this.searchInput = searchInput;
        this.filterIcon = filterIcon;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.sortView = sortView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The implementing subclass decides which of these views react to the view model.
     */
    public abstract void setViewModel(CompanySearchViewModel searchListViewModel);
}

/*
 * Holds one layout's views as typed fields: a CustomEditTextSearch input, two AppCompatImageViews,
 * a text view, two ProgressBars, a SwipeRefreshLayout, a RecyclerView and a Toolbar. A subclass
 * implements setViewModel for SearchViewModel, which mViewModel can hold; no inflate method is
 * provided, so instances come from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.SearchViewModel;

import com.dalmenex.v2.widget.CustomEditTextSearch;

public abstract class SearchListBinding2 extends androidx.databinding.ViewDataBinding {
    public final CustomEditTextSearch searchInput;
    public final AppCompatImageView searchClear;
    public final AppCompatTextView searchEmpty;
    public final AppCompatImageView searchIcon;
    public final ProgressBar searchLoading;
    public final SwipeRefreshLayout searchRefresh;
    public final RecyclerView searchResults;
    public final ProgressBar searchProgress;
    public final Toolbar searchToolbar;
    protected SearchViewModel mViewModel;

    public abstract void setViewModel(SearchViewModel searchViewModel);

    /**
     * Nine views in layout order: icon, progress, loading, results, refresh, input, clear, empty
     * text, toolbar. The two ProgressBar slots and the two AppCompatImageView slots share types,
     * so a swapped pair still compiles but wires the wrong views.
     */
    protected SearchListBinding2(Object obj, View view, int i, AppCompatImageView appCompatImageView, ProgressBar progressBar, ProgressBar searchLoading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, CustomEditTextSearch customEditTextSearch, AppCompatImageView searchClear, AppCompatTextView appCompatTextView, Toolbar toolbar) {
        super(obj, view, i);
        this.searchIcon = appCompatImageView;
        this.searchProgress = progressBar;
        this.searchLoading = searchLoading;
        this.searchResults = recyclerView;
        this.searchRefresh = swipeRefreshLayout;
        this.searchInput = customEditTextSearch;
        this.searchClear = searchClear;
        this.searchEmpty = appCompatTextView;
        this.searchToolbar = toolbar;
    }
}

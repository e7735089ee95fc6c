/*
 * Abstract binding for a contact search screen with a search input, search and clear icons, a sort
 * control, count and empty texts, and a refreshable list, plus a SearchContactPresenter field.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.CustomSort;

import contact.search.SearchContactPresenter;

public abstract class SearchListBinding5 extends ViewDataBinding {
    public final AppCompatTextView countText;
    public final CustomEditTextSearch searchInput;
    public final AppCompatImageView clearIcon;
    public final AppCompatTextView emptyText;
    public final RecyclerView list;
    public final AppCompatImageView searchIcon;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * No setter is declared here, so presenter stays null unless a subclass assigns it.
     */
    protected SearchContactPresenter presenter;
    public final CustomSort sortView;

    /**
     * Views are passed positionally in this order; searchIcon and clearIcon share a type, as do
     * countText and emptyText, so swapping them compiles but wires the wrong view.
     */
    protected SearchListBinding5(Object component, final android.view.View root, final int fieldCount, final CustomEditTextSearch searchInput, final AppCompatImageView searchIcon, final AppCompatImageView clearIcon, final RecyclerView list, final SwipeRefreshLayout refreshLayout, final CustomSort sortView, final AppCompatTextView countText, final AppCompatTextView emptyText) {
        super(component, root, fieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.sortView = sortView;
        this.countText = countText;
        this.emptyText = emptyText;
    }
}

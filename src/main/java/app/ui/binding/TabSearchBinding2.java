/*
 * Abstract base for a search layout. It holds a label, a custom search field, an overlay view, a
 * ViewPager2 and a TabLayout, plus the SearchPresenter variable. A subclass supplies setViewModel
 * and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.widget.CustomEditTextSearch;

import contact.search2.SearchPresenter;

public abstract class TabSearchBinding2 extends ViewDataBinding {
    public final TextView label;
    public final CustomEditTextSearch searchField;
    public final View overlay;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    /**
     * Stored by the subclass's setViewModel.
     */
    protected SearchPresenter mViewModel;
    /**
     * Views are stored in the order received, so subclasses must pass them in this parameter
     * order.
     */
    protected TabSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView label,
            CustomEditTextSearch searchField, View overlay, ViewPager2 pager, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.searchField = searchField;
        this.overlay = overlay;
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setViewModel(SearchPresenter viewModel);
}

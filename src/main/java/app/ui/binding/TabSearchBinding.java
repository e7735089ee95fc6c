/*
 * Abstract base for a tabbed search screen: it keeps the container, custom search field, tab
 * layout, toolbar, title view and custom-duration pager passed in by a subclass. It also holds a
 * TabViewModel, which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.search.TabViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.ViewPagerCustomDuration;

public abstract class TabSearchBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CustomEditTextSearch searchView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final ViewPagerCustomDuration pager;
    protected TabViewModel viewModel;
    protected TabSearchBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LinearLayout container, CustomEditTextSearch searchView, TabLayout tabLayout
        , Toolbar toolbar, TextView titleView, ViewPagerCustomDuration pager) {
        // The local field count goes straight to ViewDataBinding, which sizes its observable slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.pager = pager;
    }
    /**
     * Subclasses provide the setter; this class declares viewModel but never assigns it.
     */
    public abstract void setViewModel(TabViewModel ViewModel);
}

/*
 * Abstract binding holder for a pager layout with a tab container, ViewPager, TabLayout and
 * Toolbar, each a final field, with a PagerViewModel attached through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pager.PagerViewModel;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {
    /**
     * TabbedPagerBindingImpl stores the model but binds no view to it.
     */
    protected PagerViewModel viewModel;

    public final FrameLayout tabContainer;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    protected TabbedPagerBinding2(Object obj, View view, int localFieldCount, FrameLayout tabContainer, ViewPager viewPager, TabLayout tabLayout, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.tabContainer = tabContainer;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PagerViewModel viewModel);
}

/*
 * Abstract data-binding holder for a search screen layout. It holds a root LinearLayout, an icon,
 * a ViewPager with a TabLayout, and a custom search box, plus a PagerModel field that no setter in
 * this class writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.widget.CustomEditTextSearch;

import app.talk.search.PagerModel;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final ViewPager pager;
    public final TabLayout tabs;
    public final CustomEditTextSearch searchBox;
    protected PagerModel model;

    /**
     * Stores the five views as given; this class does not connect the tabs to the pager.
     */
    protected TabPagerBinding(Object obj, View view, int i, LinearLayout linearLayout, AppCompatImageView appCompatImageView, ViewPager viewPager, TabLayout tabLayout, CustomEditTextSearch customEditTextSearch) {
        super(obj, view, i);
        this.root = linearLayout;
        this.icon = appCompatImageView;
        this.pager = viewPager;
        this.tabs = tabLayout;
        this.searchBox = customEditTextSearch;
    }
}

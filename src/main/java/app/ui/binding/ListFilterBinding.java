/*
 * Holds the views of a searchable list screen: a header layout with three icons, two text views, a
 * filter and a sort control, a spinner, a progress bar, a RecyclerView, a SwipeRefreshLayout and a
 * content layout. The constructor stores each reference once. mViewModel can hold a
 * SearchPresenter for a subclass, and this class declares no setter for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenex.v2.widget.CustomFilter;
import com.dalmenex.v2.widget.CustomSort;

import contact.search2.SearchPresenter;

public abstract class ListFilterBinding extends ViewDataBinding {
    /**
     * Typed as SearchPresenter, so a subclass reads presenter state directly.
     */
    protected SearchPresenter mViewModel;
    public final LinearLayout headerLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomFilter filterView;
    public final CustomSort sortView;
    public final AppCompatSpinner spinner;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Arguments map to fields in declaration order. The three ImageViews share a type, as do the
     * two TextViews, so swapping them would still compile and show content in the wrong view.
     */
    protected ListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, CustomFilter filterView, CustomSort sortView, AppCompatSpinner spinner, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.filterView = filterView;
        this.sortView = sortView;
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

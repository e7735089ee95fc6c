/*
 * Keeps typed references to one layout's views: two AppCompatImageViews, an ItemThanksPoint
 * widget, a divider, a FloatingActionButton, a SwipeRefreshLayout and a RecyclerView. A subclass
 * implements setViewModel for PointViewModel, which mViewModel can hold; no inflate method exists
 * here, so instances come only from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmenex.v2.widget.ItemThanksPoint;

import app.thanks.PointViewModel;

public abstract class ThanksPointBinding3 extends androidx.databinding.ViewDataBinding {
    public final FloatingActionButton thanksButton;
    public final View thanksDivider;
    public final AppCompatImageView thanksIconOne;
    public final AppCompatImageView thanksIconTwo;
    public final RecyclerView thanksList;
    public final ItemThanksPoint thanksPoint;
    public final SwipeRefreshLayout thanksRefresh;
    protected PointViewModel mViewModel;

    public abstract void setViewModel(PointViewModel pointViewModel);

    /**
     * Argument order is first icon, second icon, point widget, divider, button, refresh layout,
     * list; the two AppCompatImageView slots can be swapped without a compile error, which would
     * silently exchange the icons.
     */
    protected ThanksPointBinding3(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView thanksIconTwo, ItemThanksPoint itemThanksPoint, View thanksDivider, FloatingActionButton floatingActionButton, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.thanksIconOne = appCompatImageView;
        this.thanksIconTwo = thanksIconTwo;
        this.thanksPoint = itemThanksPoint;
        this.thanksDivider = thanksDivider;
        this.thanksButton = floatingActionButton;
        this.thanksRefresh = swipeRefreshLayout;
        this.thanksList = recyclerView;
    }
}

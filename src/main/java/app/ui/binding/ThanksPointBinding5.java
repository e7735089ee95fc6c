/*
 * Holds the views of a thanks screen: two images, an ItemThanksPoint, a divider, a title, a
 * floating action button, a TabLayout and a ViewPager2. References are fixed in the constructor,
 * and the ThanksViewModel reaches mViewModel through a subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dalmenex.v2.widget.ItemThanksPoint;

import app.thanks2.ThanksViewModel;

public abstract class ThanksPointBinding5 extends ViewDataBinding {
    protected ThanksViewModel mViewModel;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ItemThanksPoint thanksPoint;
    public final View divider;
    public final TextView textviewTitle;
    public final FloatingActionButton fab;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    /**
     * Arguments are stored in field declaration order. The two ImageViews share a type, so callers
     * must keep imageOne and imageTwo in order.
     */
    protected ThanksPointBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, ImageView imageTwo, ItemThanksPoint thanksPoint, View divider, TextView textviewTitle, FloatingActionButton fab, TabLayout tabs, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.thanksPoint = thanksPoint;
        this.divider = divider;
        this.textviewTitle = textviewTitle;
        this.fab = fab;
        this.tabs = tabs;
        this.pager = pager;
    }

    public abstract void setViewModel(ThanksViewModel viewModel);
}

/*
 * Abstract binding for the ListActivity screen, exposing seventeen views: a Toolbar, a
 * RecyclerView, two ConstraintLayouts, a LinearLayout, an ItemHeaderBinding and eight text and
 * three image views. The concrete subclass passes them all to the constructor, which stores each
 * one after setting up ViewDataBinding. setActivity is left to the subclass, and getActivity reads
 * back whatever is in mActivity.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.screen.upload_name_card.ListActivity;

public abstract class ListActivityBinding extends ViewDataBinding {

    /**
     * The final fields are declared below this constructor, but Java lets blank finals be assigned
     * in the constructor whatever their declaration order; each must be set exactly once here.
     */
    protected ListActivityBinding(Object bindingComponent, View root,
                                  int localFieldCount, AppCompatTextView titleText,
                                  LinearLayout container, AppCompatTextView subtitleText,
                                  ItemHeaderBinding contentView, AppCompatImageView iconView,
                                  RecyclerView listItem, AppCompatTextView countText,
                                  AppCompatImageView deleteIcon, AppCompatTextView nameText,
                                  AppCompatImageView addIcon, ConstraintLayout footerLayout,
                                  AppCompatTextView hintText, AppCompatTextView valueText,
                                  AppCompatTextView labelText, ConstraintLayout bottomLayout,
                                  AppCompatTextView actionText, Toolbar toolbar) {
        // The superclass must be initialised before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        // contentView is an ItemHeaderBinding rather than a View, so the header's views are
        // reached through that object.
        this.contentView = contentView;
        this.iconView = iconView;
        this.listItem = listItem;
        this.countText = countText;
        this.deleteIcon = deleteIcon;
        this.nameText = nameText;
        this.addIcon = addIcon;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.bottomLayout = bottomLayout;
        this.actionText = actionText;
        this.toolbar = toolbar;
    }

    /**
     * Nothing in this class writes it, so it is null until the subclass's setActivity stores an
     * activity.
     */
    protected ListActivity mActivity;

    public abstract void setActivity(ListActivity viewModel);

    /**
     * Returns null if nothing has stored an activity yet.
     */
    public ListActivity getActivity() {
        return mActivity;
    }

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final ItemHeaderBinding contentView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * This class only keeps the reference; no adapter or layout manager is set on it here.
     */
    public final RecyclerView listItem;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatImageView deleteIcon;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatImageView addIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    /**
     * The toolbar is the last constructor argument; subclasses must keep this parameter order when
     * passing views.
     */
    public final Toolbar toolbar;
}

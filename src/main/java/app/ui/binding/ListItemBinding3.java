/*
 * Abstract base for a list item layout with a nested RecyclerView, an icon, a divider and a title,
 * bound to an ItemPresenter. ListItemDetailBinding subclasses it and implements setItem and the
 * binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import item.ItemPresenter;

public abstract class ListItemBinding3 extends ViewDataBinding {
    public final RecyclerView list;
    public final ImageView icon;
    public final View divider;
    public final TextView title;
    /**
     * Set through the subclass's setItem and read there when binding and on click.
     */
    protected ItemPresenter mItem;
    /**
     * Views are stored in the order received, so subclasses must pass them in this parameter
     * order.
     */
    protected ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
            ImageView icon, View divider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.icon = icon;
        this.divider = divider;
        this.title = title;
    }

    public abstract void setItem(ItemPresenter item);
}

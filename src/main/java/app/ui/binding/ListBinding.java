/*
 * Abstract data-binding holder for a list screen with a RecyclerView, an icon, a RelativeLayout
 * container and a label. It also has a ListModel field that no setter in this class writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listing.ListModel;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;
    protected ListModel model;

    /**
     * Stores the four views exactly as passed; nothing here reads model.
     */
    protected ListBinding(Object obj, View view, int i, RecyclerView recyclerView, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.list = recyclerView;
        this.icon = imageView;
        this.container = relativeLayout;
        this.label = textView;
    }
}

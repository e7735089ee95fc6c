/*
 * Declares the binding for a list screen. It exposes a RecyclerView, header and footer layouts,
 * and an empty-state area with an icon and text, and holds a RecyclerAdapter that a subclass sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecyclerAdapter;

public abstract class RecyclerBinding extends ViewDataBinding {
    protected RecyclerAdapter adapter;
    public final LinearLayout footerLayout;
    public final ImageView iconImage;
    public final LinearLayout linearHeader;
    public final RecyclerView listView;
    public final RelativeLayout relativeEmpty;
    public final TextView textEmpty;

    /**
     * The views are passed as header, footer, list, icon, empty layout, empty text. A subclass
     * must keep this order.
     */
    protected RecyclerBinding(Object component, View view, int localFieldCount, LinearLayout linearHeader, LinearLayout footerLayout, RecyclerView recyclerView, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(component, view, localFieldCount);
        this.linearHeader = linearHeader;
        this.footerLayout = footerLayout;
        this.listView = recyclerView;
        this.iconImage = imageView;
        this.relativeEmpty = relativeLayout;
        this.textEmpty = textView;
    }

    /**
     * A subclass implements this to store the adapter and schedule a rebind.
     */
    public abstract void setAdapter(RecyclerAdapter recyclerAdapter);
}

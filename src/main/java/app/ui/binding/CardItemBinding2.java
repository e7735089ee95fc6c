/*
 * Holds direct references to the views of one card layout (a ConstraintLayout container, a
 * divider, an ImageView and three TextViews) and inflates that layout through the data binding
 * library. Callers get an instance from either inflate overload, then read the public view fields;
 * setViewModel is abstract, so a subclass supplies it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.image.ScheduleAdapter;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {
    public final TextView cardCaption;
    public final View cardDivider;
    public final ImageView cardIcon;
    public final ConstraintLayout cardLayout;
    public final TextView cardSubtitle;
    public final TextView cardTitle;
    protected ScheduleAdapter.ScheduleViewHolder mViewModel;

    public abstract void setViewModel(ScheduleAdapter.ScheduleViewHolder scheduleViewHolder);

    /**
     * Views arrive in layout order, not field order: container, divider, title, icon, subtitle,
     * caption; the three TextView slots share a type, so a swapped argument still compiles but
     * wires the wrong view.
     */
    protected CardItemBinding2(Object obj, View view, int i, ConstraintLayout constraintLayout, View cardDivider, TextView textView, ImageView imageView, TextView cardSubtitle, TextView cardCaption) {
        super(obj, view, i);
        this.cardLayout = constraintLayout;
        this.cardDivider = cardDivider;
        this.cardTitle = textView;
        this.cardIcon = imageView;
        this.cardSubtitle = cardSubtitle;
        this.cardCaption = cardCaption;
    }

    /**
     * Passes the library's default binding component to the four-argument overload; with
     * attachToParent true the new root is added to viewGroup.
     */
    public static CardItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (CardItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131493123, viewGroup, attachToParent, obj);
    }
}

/*
 * Abstract data-binding holder for an action row: it exposes nine final views (text views, image
 * views, a Button and three plain divider Views) and a protected CardViewModel slot. A concrete
 * subclass maps the inflated views and passes them to the constructor, which sets up
 * ViewDataBinding and then stores each view; the subclass also implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.card.CardViewModel;

public abstract class ActionItemBinding3 extends ViewDataBinding {

    /**
     * Nothing in this class writes this field, so it starts as null and the subclass must allow
     * for that.
     */
    protected CardViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final View divider;
    public final Button button;
    public final TextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final View bottomDivider;
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    public final View endDivider;
    public final ImageView badgeIcon;

    public abstract void setViewModel(CardViewModel ViewModel);

    protected ActionItemBinding3(Object component, View root, int localFieldCount, AppCompatImageView icon,
                                 View divider, Button button,
                                 TextView titleText, AppCompatTextView detailText,
                                 View bottomDivider, AppCompatTextView badgeText,
                                 View endDivider, ImageView badgeIcon) {
        // The ViewDataBinding state must be set up first; localFieldCount is the number of
        // observable slots the binding can track.
        super(component, root, localFieldCount);
        // Every view field is final, so this constructor is the only place each one can be set.
        this.icon = icon;
        this.divider = divider;
        this.button = button;
        this.titleText = titleText;
        this.detailText = detailText;
        this.bottomDivider = bottomDivider;
        this.badgeText = badgeText;
        this.endDivider = endDivider;
        this.badgeIcon = badgeIcon;
    }
}

/*
 * Declares the view fields and variables of a contact row layout, plus the inflate entry points
 * that build its binding. A concrete subclass supplies setModel, setActionHandler and the binding
 * logic. The constructor only stores the views it is given, so callers must pass them in the
 * declared parameter order. inflate hands the layout resource to ViewDataBinding.inflateInternal,
 * which inflates the layout and returns the binding for it; that binding is then cast to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ContactListAdapter;
import com.dalmenex.v2.data.model.Contact;

public abstract class DetailRowBinding2 extends ViewDataBinding {
    public final TextView headerText;
    public final TextView headerSubText;
    public final LinearLayout container;
    public final AppCompatImageView avatarImage;
    public final TextView titleSub;
    public final TextView titleState;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final TextView detailText;
    public final TextView noteText;
    public final ImageView statusIcon;
    public final ImageView markIcon;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatCheckBox selectCheckBox;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout footerLayout;
    public final Button actionButton;
    public final RelativeLayout rowLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView subLabelText;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView captionText;
    public final TextView footerText;
    public final TextView footerSubText;
    public final TextView footerNoteText;
    /**
     * The Contact shown in the row. It is stored by the subclass's setModel and is protected so
     * the subclass can read it when binding.
     */
    protected Contact mModel;
    /**
     * The row's ContactListAdapter.ContactViewHolder, stored by setActionHandler for the subclass
     * to use.
     */
    protected ContactListAdapter.ContactViewHolder mActionHandler;
    /**
     * _localFieldCount is the number of observable slots the subclass registers. Each view
     * argument goes unchanged into the field of the same name, so a swapped argument would bind
     * the wrong view without any error, unless the types differ.
     */
    protected DetailRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText,
            TextView headerSubText, LinearLayout container, AppCompatImageView avatarImage, TextView titleSub,
            TextView titleState, AppCompatTextView title, AppCompatTextView subtitle, TextView detailText,
            TextView noteText, ImageView statusIcon, ImageView markIcon, AppCompatImageView thumbnailImage,
            AppCompatCheckBox selectCheckBox, LinearLayout infoLayout, LinearLayout actionLayout,
            LinearLayout footerLayout, Button actionButton, RelativeLayout rowLayout, AppCompatTextView labelText,
            AppCompatTextView subLabelText, AppCompatImageView badgeImage, AppCompatTextView captionText,
            TextView footerText, TextView footerSubText, TextView footerNoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerSubText = headerSubText;
        this.container = container;
        this.avatarImage = avatarImage;
        this.titleSub = titleSub;
        this.titleState = titleState;
        this.title = title;
        this.subtitle = subtitle;
        this.detailText = detailText;
        this.noteText = noteText;
        this.statusIcon = statusIcon;
        this.markIcon = markIcon;
        this.thumbnailImage = thumbnailImage;
        this.selectCheckBox = selectCheckBox;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
        this.footerNoteText = footerNoteText;
    }

    public abstract void setModel(Contact model);

    public abstract void setActionHandler(ContactListAdapter.ContactViewHolder actionHandler);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. attachToRoot follows
     * LayoutInflater: when true the row is added to root, and when false root only supplies layout
     * parameters.
     */
    public static DetailRowBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailRowBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // DetailRowBinding2.
        return (DetailRowBinding2) ViewDataBinding.inflateInternal(inflater, 2131493075, root, attachToRoot,
                component);
    }
}

/*
 * Declares the binding that exposes the twenty views of a toolbar detail layout as public final
 * fields. It has no variables. ToolbarDetailBinding fills it from views mapped by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView dateText;
    public final TextView descText;
    public final ImageView imgProfile;
    public final LinearLayout infoLayout;
    public final TextView leftText;
    public final LinearLayout linearFooter;
    public final TextView nameText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView rightText;
    public final Space space1;
    public final Space space2;
    public final Space space3;
    public final TextView statusText;
    public final TextView tagText;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final Toolbar toolbar;

    /**
     * The constructor assigns each parameter to the field of the same name, in an order unrelated
     * to field declaration order. A subclass passes its views in this parameter order, and a
     * mismatch of two views of the same type would not fail the cast.
     */
    protected ToolbarLayoutBinding(Object component, View view, int localFieldCount, TextView nameText, TextView descText, LinearLayout infoLayout, TextView dateText, ImageView imgProfile, TextView countText, TextView priceText, TextView statusText, TextView tagText, TextView noteText, Space space1, Space space2, Space space3, LinearLayout linearFooter, TextView text1, TextView text2, TextView text3, Toolbar toolbar, TextView leftText, TextView rightText) {
        super(component, view, localFieldCount);
        this.nameText = nameText;
        this.descText = descText;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.imgProfile = imgProfile;
        this.countText = countText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.noteText = noteText;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.linearFooter = linearFooter;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.toolbar = toolbar;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}

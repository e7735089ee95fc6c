/*
 * Abstract binding that references a header's two linear layouts, its avatar image, relative
 * layout, name text and divider. It also holds a ProfileHeaderModel variable. No setter or getter
 * is declared for that variable, so subclasses reach it only as a protected field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.profile.ProfileHeaderModel;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    // views
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ImageView avatarImage;
    public final RelativeLayout headerLayout;
    public final TextView nameText;
    public final View divider;
    // variables
    protected ProfileHeaderModel viewModel;

    /**
     * Each argument is stored in the field of the same name. contentLayout and footerLayout share
     * a type, so the order the subclass passes them in decides which view each field holds.
     */
    protected ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, LinearLayout footerLayout, ImageView avatarImage,
        RelativeLayout headerLayout, TextView nameText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.divider = divider;
    }

}

/*
 * Holds the badge icon, input field, title, toolbar and side containers of a contact entry screen,
 * plus a protected LoginPresenter variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalmenex.v2.widget.ItemContactEdit;

import login2.LoginPresenter;

public abstract class ContactEntryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * No setter is declared here, so only subclasses or same-package code can assign it.
     */
    protected LoginPresenter mEntry;
    public final AppCompatImageView badgeIcon;
    public final ItemContactEdit inputEdit;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final RelativeLayout toolbarLayout;
    public final TextView titleText;

    /**
     * Only keeps references; the two LinearLayout arguments share a type, so swapping them
     * compiles but stores them in the wrong fields.
     */
    protected ContactEntryBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView badgeIcon
            , LinearLayout leftContainer
            , LinearLayout rightContainer
            , ItemContactEdit inputEdit
            , RelativeLayout toolbarLayout
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeIcon = badgeIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.inputEdit = inputEdit;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }

}

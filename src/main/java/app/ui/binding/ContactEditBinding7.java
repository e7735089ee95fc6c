/*
 * Holds references to the views of a contact-edit layout: two ItemContactEdit rows with their
 * layouts, a header with a title, a label, a message, a divider and a content container. The views
 * are fixed once in the constructor. The ContactViewModel reaches mViewModel through setViewModel,
 * which a concrete subclass must supply together with the view updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactEdit;

import app.group.ContactViewModel;

public abstract class ContactEditBinding7 extends ViewDataBinding {
    protected ContactViewModel mViewModel;
    public final View divider;
    public final TextView label;
    public final ItemContactEdit firstItemEdit;
    public final ItemContactEdit secondItemEdit;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final AppCompatTextView titleText;
    public final RelativeLayout headerLayout;
    public final TextView messageText;
    public final LinearLayout contentLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots a
     * subclass may register.
     */
    protected ContactEditBinding7(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView label, ItemContactEdit firstItemEdit, ItemContactEdit secondItemEdit, LinearLayout firstLayout, LinearLayout secondLayout, AppCompatTextView titleText, RelativeLayout headerLayout, TextView messageText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.label = label;
        this.firstItemEdit = firstItemEdit;
        this.secondItemEdit = secondItemEdit;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(ContactViewModel viewModel);
}

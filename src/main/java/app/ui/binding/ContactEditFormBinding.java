/*
 * Holds the views of a contact edit form, together with two model variables whose setters a
 * concrete subclass implements. The views are name and phone inputs, a photo, a header, action and
 * bottom bars, a scroll area, an extra container and a keyboard-aware layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.contact.addedit.ContactPickerFragment;
import app.contact.addedit.BaseContentBinding;

import com.dalmenex.pacd.components.DetectableSoftKeyLayout;
import com.dalmenex.v2.widget.ItemContactEdit;
import com.dalmenex.v2.widget.TouchImageView;

public abstract class ContactEditFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Neither variable is written in this class; the abstract setDetail and setContact are left to
     * fill them.
     */
    protected BaseContentBinding mDetail;
    protected ContactPickerFragment mContact;
    public final LinearLayout actionBar;
    public final LinearLayout bottomBar;
    public final LinearLayout extraContainer;
    public final DetectableSoftKeyLayout keyboardLayout;
    public final ItemContactEdit nameEdit;
    public final NestedScrollView scrollView;
    public final ItemContactEdit phoneEdit;
    public final TouchImageView photoView;
    public final RelativeLayout headerLayout;

    /**
     * Parameters arrive in a different order from the field declarations, and each is assigned by
     * name. Callers must follow this parameter order; two LinearLayout or ItemContactEdit
     * arguments swapped would still compile but store the wrong view.
     */
    protected ContactEditFormBinding(Object bindingComponent, View root, int localFieldCount
            , ItemContactEdit nameEdit
            , ItemContactEdit phoneEdit
            , LinearLayout actionBar
            , TouchImageView photoView
            , DetectableSoftKeyLayout keyboardLayout
            , LinearLayout bottomBar
            , NestedScrollView scrollView
            , LinearLayout extraContainer
            , RelativeLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.actionBar = actionBar;
        this.photoView = photoView;
        this.keyboardLayout = keyboardLayout;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.extraContainer = extraContainer;
        this.headerLayout = headerLayout;
    }
    public abstract void setDetail(BaseContentBinding Detail);
    public abstract void setContact(ContactPickerFragment Contact);

}

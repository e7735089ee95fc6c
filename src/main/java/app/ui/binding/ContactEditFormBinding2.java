/*
 * Exposes the views of a contact-edit form: three ItemContactEdit fields, each with its own
 * LinearLayout row, plus a title, avatar, status text, footer and bottom row. It also holds the
 * ContactEditPresenter the subclass binds against. Construction only stores views passed up from
 * the subclass. setPresenter is the hook through which the presenter arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactEdit;
import settings.password.ContactEditPresenter;

public abstract class ContactEditFormBinding2 extends ViewDataBinding {

    public final View headerDivider;
    public final ItemContactEdit firstEdit;
    public final ItemContactEdit secondEdit;
    public final ItemContactEdit thirdEdit;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final AppCompatTextView titleText;
    public final ImageView avatarImage;
    public final RelativeLayout footerLayout;
    public final TextView statusText;
    public final LinearLayout bottomRow;
    // variables
    protected ContactEditPresenter contactPresenter;

    /**
     * Arguments are matched by position only. With three ItemContactEdit and four LinearLayout
     * parameters, the compiler cannot catch a mix-up, so a subclass must keep this exact order.
     */
    protected ContactEditFormBinding2(Object bindingComponent, View root, int localFieldCount
                , View headerDivider
                , ItemContactEdit firstEdit
                , ItemContactEdit secondEdit
                , ItemContactEdit thirdEdit
                , LinearLayout firstRow
                , LinearLayout secondRow
                , LinearLayout thirdRow
                , AppCompatTextView titleText
                , ImageView avatarImage
                , RelativeLayout footerLayout
                , TextView statusText
                , LinearLayout bottomRow
    ) {
        super(bindingComponent, root, localFieldCount);
                this.headerDivider = headerDivider;
                this.firstEdit = firstEdit;
                this.secondEdit = secondEdit;
                this.thirdEdit = thirdEdit;
                this.firstRow = firstRow;
                this.secondRow = secondRow;
                this.thirdRow = thirdRow;
                this.titleText = titleText;
                this.avatarImage = avatarImage;
                this.footerLayout = footerLayout;
                this.statusText = statusText;
                this.bottomRow = bottomRow;
    }


    /**
     * The implementing subclass owns the binding logic, and contactPresenter is protected, so only
     * subclass code reads or writes it.
     */
    public abstract void setPresenter(ContactEditPresenter Presenter);

}

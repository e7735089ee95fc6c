/*
 * Abstract binding for a contact-detail row that exposes one text view, valueText, and keeps the
 * ItemContactDetail to show, which stays null until a subclass implements and receives
 * setContactDetail.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactDetail;

public abstract class ContactDetailBinding3 extends ViewDataBinding {
    protected ItemContactDetail contactDetail;
    public final AppCompatTextView valueText;

    public abstract void setContactDetail(ItemContactDetail itemContactDetail);

    protected ContactDetailBinding3(Object component, final android.view.View root, final int fieldCount, final AppCompatTextView valueText) {
        super(component, root, fieldCount);
        this.valueText = valueText;
    }
}

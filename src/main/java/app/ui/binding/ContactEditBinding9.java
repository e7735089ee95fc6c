/*
 * Abstract data-binding base for a contact-edit row: the constructor fixes the context-menu edit
 * text and the label view in public final fields, and subclasses implement setViewModel to take an
 * ItemContactEdit, with a protected field available to hold it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.CustomEditTextContextMenu;
import com.dalmenex.v2.widget.ItemContactEdit;

public abstract class ContactEditBinding9 extends ViewDataBinding {
    protected ItemContactEdit viewModel;
    public final CustomEditTextContextMenu menu;
    public final AppCompatTextView label;

    protected ContactEditBinding9(Object obj, View rootView, int varCount, CustomEditTextContextMenu menu, AppCompatTextView label) {
        super(obj, rootView, varCount);
        this.menu = menu;
        this.label = label;
    }

    public abstract void setViewModel(ItemContactEdit viewModel);
}

package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of an included item_contact_detail_multi_line row (three of them in the contact
 * detail and edit screens): a title and its data text.
 */
public abstract class ContactPhotoView extends ViewDataBinding {

    protected ContactPhotoView(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setData(String data);
}

/*
 * Abstract data-binding holder for a layout with a title text, a LinearLayout container and a
 * contact RecyclerView. A concrete subclass implements setContact and applies the model field to
 * the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.widget.talk.ItemChooseContact;

public abstract class ContactChooserBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final LinearLayout container;
    public final RecyclerView contactList;
    protected ItemChooseContact model;

    /**
     * Stores the three views as they are passed in, while obj, view and i go unchanged to
     * ViewDataBinding.
     */
    protected ContactChooserBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.container = linearLayout;
        this.contactList = recyclerView;
    }

    public abstract void setContact(ItemChooseContact itemChooseContact);
}

/*
 * Abstract binding for the ItemChatOutComingRemove row, holding a title and a body text view and a
 * protected item slot that the concrete subclass fills through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingRemove;

public abstract class ChatRemoveItemBinding2 extends ViewDataBinding {

    protected ItemChatOutComingRemove mItem;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView bodyText;

    protected ChatRemoveItemBinding2(Object component, View root, int localFieldCount,
                                     AppCompatTextView titleText, AppCompatTextView bodyText) {
        // ViewDataBinding is set up before the two text views are stored.
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setItem(ItemChatOutComingRemove Item);
}

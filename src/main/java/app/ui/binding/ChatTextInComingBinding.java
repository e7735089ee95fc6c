/*
 * Abstract binding that holds a time text view, a CustomTextViewLink message view and an
 * ItemChatInComingText item. A concrete subclass supplies the views and implements setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatInComingText;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

public abstract class ChatTextInComingBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView timeText;
    public final CustomTextViewLink messageText;
    // variables
    protected ItemChatInComingText item;

    /**
     * Stores the two views after the base constructor registers the root and the slot count.
     */
    protected ChatTextInComingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView timeText, CustomTextViewLink messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public abstract void setItem(ItemChatInComingText item);

}

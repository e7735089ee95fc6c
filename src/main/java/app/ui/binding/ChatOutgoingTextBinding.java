/*
 * Abstract data-binding base for an outgoing chat text row that holds a plain text view and a
 * link-aware text view, and leaves binding of the row item to subclasses through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingText;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

public abstract class ChatOutgoingTextBinding extends ViewDataBinding {
    /**
     * Assigned by subclasses, since setItem is abstract here; null until the first setItem call.
     */
    protected ItemChatOutComingText mItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final CustomTextViewLink linkText;

    protected ChatOutgoingTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView messageText
        , CustomTextViewLink linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.linkText = linkText;
    }

    public abstract void setItem(@Nullable ItemChatOutComingText item);
}

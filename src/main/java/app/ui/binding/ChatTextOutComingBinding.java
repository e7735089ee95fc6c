/*
 * Abstract binding for the item_message_outcoming_text layout. It holds a message view, time and
 * status text views, and a FooterRowHolder item. Its static inflate methods inflate that layout
 * and return it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.message.FooterRowHolder;

import com.dalmenex.v2.widget.talk.ItemChatOutComingText;

public abstract class ChatTextOutComingBinding extends ViewDataBinding {

    // views
    public final ItemChatOutComingText messageView;
    public final AppCompatTextView timeText;
    public final AppCompatTextView statusText;
    // variables
    protected FooterRowHolder item;

    protected ChatTextOutComingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemChatOutComingText messageView, AppCompatTextView timeText,
        AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    public abstract void setItem(FooterRowHolder item);

    /**
     * Returns the item field, which is null until it is assigned.
     */
    public FooterRowHolder getItem() {
        return item;
    }

    /**
     * Uses the process-wide default binding component, which is null unless one was set through
     * DataBindingUtil.
     */
    public static ChatTextOutComingBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatTextOutComingBinding inflate(LayoutInflater inflater, 
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates and binds the layout. The cast holds only if that layout's
        // binding class extends this type.
        return (ChatTextOutComingBinding) ViewDataBinding.inflateInternal(inflater, com.dalmenex.v2.R.layout.item_message_outcoming_text, root, attachToRoot, bindingComponent);
    }

}

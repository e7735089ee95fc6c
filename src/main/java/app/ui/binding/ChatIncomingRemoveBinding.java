/*
 * Abstract base for chat-row bindings. It keeps the remove-item widget, an image and two text
 * views as public fields, and holds the MessageViewHolder that a subclass binds through
 * setChatMessageModel. The static methods inflate the row layout and return the binding built for
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.holder.MessageViewHolder;
import com.dalmenex.v2.widget.talk.ItemChatInComingRemove;

public abstract class ChatIncomingRemoveBinding extends ViewDataBinding {

    public final ItemChatInComingRemove removeItem;
    public final AppCompatImageView imageView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView contentText;

    protected MessageViewHolder chatMessageModel;

    protected ChatIncomingRemoveBinding(Object obj, View root, int localFieldCount, ItemChatInComingRemove removeItem, AppCompatImageView imageView, AppCompatTextView nameText, AppCompatTextView contentText) {
        super(obj, root, localFieldCount);
        this.removeItem = removeItem;
        this.imageView = imageView;
        this.nameText = nameText;
        this.contentText = contentText;
    }

    @NonNull
    public static ChatIncomingRemoveBinding inflate3(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not pass one.
        return inflate2(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatIncomingRemoveBinding inflate2(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding, cast to this
        // type.
        return ViewDataBinding.inflateInternal(inflater, 2131493107, root, attachToRoot, component);
    }

    public MessageViewHolder getChatMessageModel() {
        // Returns the last model given to setChatMessageModel, or null before one is set.
        return chatMessageModel;
    }

    public abstract void setChatMessageModel(@Nullable MessageViewHolder chatMessageModel);
}

package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import chat.ChatItem;
import com.dalmenex.v2.widget.talk.ItemChatInComingText;

/**
 * Abstract binding shared by IncomingChatItemBinding: the named views and variables they bind.
 */
public abstract class IncomingChatItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ItemChatInComingText incomingText;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final AppCompatTextView footerView;

    @NonNull
    public final AppCompatTextView nameView;

    @Bindable
    protected ChatItem chatItem;

    protected IncomingChatItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ItemChatInComingText incomingText, AppCompatImageView avatarView, AppCompatTextView footerView, AppCompatTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incomingText = incomingText;
        this.avatarView = avatarView;
        this.footerView = footerView;
        this.nameView = nameView;
    }

    public abstract void setChatItem(@Nullable ChatItem chatItem);

    @Nullable
    public ChatItem getChatItem() {
        return chatItem;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 == variableId) {
            setChatItem((ChatItem) variable);
            return true;
        }
        return false;
    }
}

package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.v2.widget.talk.ItemChatInComingRemove;

/**
 * Abstract binding shared by ChatRemoveItemBinding: the named views and variables they bind.
 */
public abstract class ItemChatInComingRemoveBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView chatRemoveItemView2;

    @NonNull
    public final AppCompatTextView messageText;

    @Bindable
    protected ItemChatInComingRemove item;

    protected ItemChatInComingRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView chatRemoveItemView2, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRemoveItemView2 = chatRemoveItemView2;
        this.messageText = messageText;
    }

    public abstract void setItem(@Nullable ItemChatInComingRemove item);

    @Nullable
    public ItemChatInComingRemove getItem() {
        return item;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 == variableId) {
            setItem((ItemChatInComingRemove) variable);
            return true;
        }
        return false;
    }
}

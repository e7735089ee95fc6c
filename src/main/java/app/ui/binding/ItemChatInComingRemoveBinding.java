package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatInComingRemove;

/**
 * Abstract binding of layout item_chat_incoming_remove: its named views and variables. ChatRemoveItemBinding binds them.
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
        if (60 == variableId) {
            setItem((ItemChatInComingRemove) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static ItemChatInComingRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemChatInComingRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatInComingRemoveBinding>inflateInternal(inflater, R.layout.item_chat_incoming_remove, root, attachToRoot, component);
    }

    public static ItemChatInComingRemoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemChatInComingRemoveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatInComingRemoveBinding) bind(component, view, R.layout.item_chat_incoming_remove);
    }
}

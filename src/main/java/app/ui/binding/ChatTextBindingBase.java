package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.v2.widget.talk.ItemChatOutComingText;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

/**
 * Abstract binding shared by ChatTextBinding2: the named views and variables they bind.
 */
public abstract class ChatTextBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final CustomTextViewLink chatText;

    @Bindable
    protected ItemChatOutComingText item;

    protected ChatTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView contentText, CustomTextViewLink chatText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.chatText = chatText;
    }

    public abstract void setItem(@Nullable ItemChatOutComingText item);

    @Nullable
    public ItemChatOutComingText getItem() {
        return item;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 == variableId) {
            setItem((ItemChatOutComingText) variable);
            return true;
        }
        return false;
    }
}

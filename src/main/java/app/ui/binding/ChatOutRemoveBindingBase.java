package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.message.ListRowHolder;
import com.dalmenex.v2.widget.talk.ItemChatOutComingRemove;

/**
 * Abstract binding shared by ChatOutRemoveBinding: the named views and variables they bind.
 */
public abstract class ChatOutRemoveBindingBase extends ViewDataBinding {

    @NonNull
    public final ItemChatOutComingRemove removeItem;

    @NonNull
    public final AppCompatTextView footerView;

    @NonNull
    public final AppCompatTextView space2;

    @Bindable
    protected ListRowHolder item;

    protected ChatOutRemoveBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ItemChatOutComingRemove removeItem, AppCompatTextView footerView, AppCompatTextView space2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeItem = removeItem;
        this.footerView = footerView;
        this.space2 = space2;
    }

    public abstract void setItem(@Nullable ListRowHolder item);

    @Nullable
    public ListRowHolder getItem() {
        return item;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 == variableId) {
            setItem((ListRowHolder) variable);
            return true;
        }
        return false;
    }
}

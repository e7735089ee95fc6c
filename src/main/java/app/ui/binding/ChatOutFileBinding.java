/*
 * Declares the outgoing-file row's custom file view and two text views, together with one bindable
 * ExtraCardHolder whose setter ChatOutFileBindingImpl implements. setVariable routes id 83 to
 * setItem, the same id the implementation notifies with.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.model.message.ExtraCardHolder;
import com.dalmenex.v2.widget.talk.ItemChatOutComingOtherFile;

/**
 * Abstract binding of an outgoing file row (ExtraCardHolder): the file bubble, its footer and its
 * read-count text.
 */
public abstract class ChatOutFileBinding extends ViewDataBinding {

    @NonNull
    public final ItemChatOutComingOtherFile fileView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    @Bindable
    protected ExtraCardHolder item;

    /**
     * The local field count from the subclass is 0, since this row has no observables.
     */
    protected ChatOutFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemChatOutComingOtherFile fileView, AppCompatTextView footerText, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileView = fileView;
        this.footerText = footerText;
        this.countText = countText;
    }

    public abstract void setItem(@Nullable ExtraCardHolder item);

    @Nullable
    public ExtraCardHolder getItem() {
        return item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. An object of another type under id 83 fails the cast.
        if (83 == variableId) {
            setItem((ExtraCardHolder) variable);
            return true;
        }
        return false;
    }
}

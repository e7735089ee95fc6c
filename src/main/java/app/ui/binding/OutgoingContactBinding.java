/*
 * Holds the views of an outgoing contact message row, which are a custom contact view plus name
 * and message text views. It also holds the DetailCardHolder item bound to them. Callers create it
 * through inflate, which inflates a fixed layout resource and casts the resulting binding to this
 * type, and a concrete subclass supplies setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.message.DetailCardHolder;

import com.dalmenex.v2.widget.talk.ItemChatOutComingContact;

public abstract class OutgoingContactBinding extends ViewDataBinding {

    @NonNull
    public final ItemChatOutComingContact contactView;

    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textMessage;

    /**
     * Stores the item last assigned by the subclass and is read back through getItem.
     */
    protected DetailCardHolder mItem;

    protected OutgoingContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemChatOutComingContact contactView, AppCompatTextView textName,
            AppCompatTextView textMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactView = contactView;
        this.textName = textName;
        this.textMessage = textMessage;
    }

    public abstract void setItem(@Nullable DetailCardHolder item);

    /**
     * Returns null until a subclass has stored an item.
     */
    @Nullable
    public DetailCardHolder getItem() {
        return mItem;
    }

    /**
     * Uses the default DataBindingComponent so callers need not pass one, and delegates to the
     * four-argument overload.
     */
    @NonNull
    public static OutgoingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OutgoingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // inflateInternal inflates the fixed layout under root and attaches it only when
            // attachToRoot is true. The cast holds only if that layout is bound to this class.
            return (OutgoingContactBinding) ViewDataBinding.inflateInternal(inflater, 2131493110, root, attachToRoot, component);
    }

}

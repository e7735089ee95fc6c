package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.dalmenex.v2.widget.talk.ItemChatInComingContact;

import com.dalmenex.pacd.R;

/**
 * Binding of layout item_message_incoming_contact: a message from someone else, with the sender's name
 * (binding_1), the time (binding_2), the avatar (binding_3) and the bubble (binding_4). The row's
 * holder (app.model.message.IncomingRowHolder) fills them.
 */
public abstract class ItemMessageIncomingContactBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;
    public final AppCompatImageView avatarImage;
    public final ItemChatInComingContact messageView;

    protected ItemMessageIncomingContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView nameText, AppCompatTextView timeText, AppCompatImageView avatarImage, ItemChatInComingContact messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.messageView = messageView;
    }

    @NonNull
    public static ItemMessageIncomingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemMessageIncomingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageIncomingContactBinding>inflateInternal(inflater, R.layout.item_message_incoming_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageIncomingContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemMessageIncomingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageIncomingContactBinding>inflateInternal(inflater, R.layout.item_message_incoming_contact, null, false, component);
    }

    public static ItemMessageIncomingContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemMessageIncomingContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageIncomingContactBinding) bind(component, view, R.layout.item_message_incoming_contact);
    }
}

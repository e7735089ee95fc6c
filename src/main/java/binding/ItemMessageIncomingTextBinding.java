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
import com.dalmenex.v2.widget.talk.ItemChatInComingText;

import com.dalmenex.pacd.R;

/**
 * Binding of layout item_message_incoming_text: a message from someone else, with the sender's name
 * (binding_1), the time (binding_2), the avatar (binding_3) and the bubble (binding_4). The row's
 * holder (app.model.message.IncomingRowHolder) fills them.
 */
public abstract class ItemMessageIncomingTextBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;
    public final AppCompatImageView avatarImage;
    public final ItemChatInComingText messageView;

    protected ItemMessageIncomingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView nameText, AppCompatTextView timeText, AppCompatImageView avatarImage, ItemChatInComingText messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.messageView = messageView;
    }

    @NonNull
    public static ItemMessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemMessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageIncomingTextBinding>inflateInternal(inflater, R.layout.item_message_incoming_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemMessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageIncomingTextBinding>inflateInternal(inflater, R.layout.item_message_incoming_text, null, false, component);
    }

    public static ItemMessageIncomingTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemMessageIncomingTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMessageIncomingTextBinding) bind(component, view, R.layout.item_message_incoming_text);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatInComingOtherFile;

/**
 * Binding of layout item_chat_incoming_other_file. The incoming file bubble binds itself as the
 * file item; the layout names no views.
 */
public abstract class ItemChatIncomingOtherFileBinding extends ViewDataBinding {

    @Bindable
    protected ItemChatInComingOtherFile mFileItem;

    protected ItemChatIncomingOtherFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFileItem(@Nullable ItemChatInComingOtherFile fileItem);

    @Nullable
    public ItemChatInComingOtherFile getFileItem() {
        return mFileItem;
    }

    @NonNull
    public static ItemChatIncomingOtherFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemChatIncomingOtherFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatIncomingOtherFileBinding>inflateInternal(inflater, R.layout.item_chat_incoming_other_file, root, attachToRoot, component);
    }

    public static ItemChatIncomingOtherFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemChatIncomingOtherFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatIncomingOtherFileBinding) bind(component, view, R.layout.item_chat_incoming_other_file);
    }
}

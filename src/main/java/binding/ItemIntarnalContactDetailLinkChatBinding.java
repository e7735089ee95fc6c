package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.pacd.R;

/**
 * Binding of layout item_intarnal_contact_detail_link_chat. The layout binds no expressions and names no views, so the
 * binding holds only its root view.
 */
public abstract class ItemIntarnalContactDetailLinkChatBinding extends ViewDataBinding {

    protected ItemIntarnalContactDetailLinkChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemIntarnalContactDetailLinkChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemIntarnalContactDetailLinkChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIntarnalContactDetailLinkChatBinding>inflateInternal(inflater, R.layout.item_intarnal_contact_detail_link_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIntarnalContactDetailLinkChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemIntarnalContactDetailLinkChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemIntarnalContactDetailLinkChatBinding>inflateInternal(inflater, R.layout.item_intarnal_contact_detail_link_chat, null, false, component);
    }

    public static ItemIntarnalContactDetailLinkChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemIntarnalContactDetailLinkChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIntarnalContactDetailLinkChatBinding) bind(component, view, R.layout.item_intarnal_contact_detail_link_chat);
    }
}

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
 * Binding of layout item_message_incoming_contact. The layout binds no expressions and names no views, so the
 * binding holds only its root view.
 */
public abstract class ItemMessageIncomingContactBinding extends ViewDataBinding {

    protected ItemMessageIncomingContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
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

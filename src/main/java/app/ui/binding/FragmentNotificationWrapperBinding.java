package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.pacd.R;

/**
 * Binding of layout fragment_notification_wrapper. The layout binds no expressions and names no views, so the
 * binding holds only its root view.
 */
public abstract class FragmentNotificationWrapperBinding extends ViewDataBinding {

    protected FragmentNotificationWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentNotificationWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static FragmentNotificationWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationWrapperBinding>inflateInternal(inflater, R.layout.fragment_notification_wrapper, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static FragmentNotificationWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationWrapperBinding>inflateInternal(inflater, R.layout.fragment_notification_wrapper, null, false, component);
    }

    public static FragmentNotificationWrapperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static FragmentNotificationWrapperBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotificationWrapperBinding) bind(component, view, R.layout.fragment_notification_wrapper);
    }
}

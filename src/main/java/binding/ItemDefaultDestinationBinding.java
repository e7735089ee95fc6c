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
 * Binding of layout item_default_destination. The layout binds no expressions and names no views, so the
 * binding holds only its root view.
 */
public abstract class ItemDefaultDestinationBinding extends ViewDataBinding {

    protected ItemDefaultDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDefaultDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemDefaultDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDefaultDestinationBinding>inflateInternal(inflater, R.layout.item_default_destination, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDefaultDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ItemDefaultDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDefaultDestinationBinding>inflateInternal(inflater, R.layout.item_default_destination, null, false, component);
    }

    public static ItemDefaultDestinationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ItemDefaultDestinationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDefaultDestinationBinding) bind(component, view, R.layout.item_default_destination);
    }
}

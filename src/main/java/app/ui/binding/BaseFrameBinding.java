package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout fragment_company_wapper: its named views and variables. SimpleFrameBinding2 binds them.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    protected BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static BaseFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static BaseFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseFrameBinding>inflateInternal(inflater, R.layout.fragment_company_wapper, root, attachToRoot, component);
    }

    public static BaseFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static BaseFrameBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseFrameBinding) bind(component, view, R.layout.fragment_company_wapper);
    }
}

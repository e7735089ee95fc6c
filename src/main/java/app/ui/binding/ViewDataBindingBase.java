package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.setting.transfer.ProfileViewModel;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout fragment_setting_transfer: its named views and variables. ProfileEditBinding binds them.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final TextView statusText3;

    @Bindable
    protected ProfileViewModel viewModel;

    protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView hintIcon, RelativeLayout layoutContainer, TextView statusText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintIcon = hintIcon;
        this.layoutContainer = layoutContainer;
        this.statusText3 = statusText3;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (94 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDataBindingBase>inflateInternal(inflater, R.layout.fragment_setting_transfer, root, attachToRoot, component);
    }

    public static ViewDataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ViewDataBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ViewDataBindingBase) bind(component, view, R.layout.fragment_setting_transfer);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.ToolbarViewModel;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout fragment_download_clear_select: its named views and variables. ActionBarBinding binds them.
 */
public abstract class ActionBarBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView startText;

    @NonNull
    public final AppCompatTextView endText;

    @NonNull
    public final FrameLayout customContainer;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected ToolbarViewModel viewModel;

    protected ActionBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView startText, AppCompatTextView endText, FrameLayout customContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = startText;
        this.endText = endText;
        this.customContainer = customContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (94 == variableId) {
            setViewModel((ToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static ActionBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ActionBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionBarBindingBase>inflateInternal(inflater, R.layout.fragment_download_clear_select, root, attachToRoot, component);
    }

    public static ActionBarBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ActionBarBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ActionBarBindingBase) bind(component, view, R.layout.fragment_download_clear_select);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.contact.ContactViewModel;
import com.dalmenex.pacd.R;

/**
 * Abstract binding of layout dialog_select_edit_group: its named views and variables. ListScreenBinding2 binds them.
 */
public abstract class ListScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView listScreen2View4;

    @NonNull
    public final Toolbar toolbar5;

    @NonNull
    public final AppCompatTextView actionText;

    @Bindable
    protected ContactViewModel mViewModel;

    protected ListScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, RecyclerView listScreen2View4, Toolbar toolbar5, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.listScreen2View4 = listScreen2View4;
        this.toolbar5 = toolbar5;
        this.actionText = actionText;
    }

    public abstract void setViewModel(@Nullable ContactViewModel viewModel);

    @Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets a variable by its id (the ids the bindings notify with); false for an id this
     * layout has no variable for.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (94 == variableId) {
            setViewModel((ContactViewModel) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static ListScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @NonNull
    @Deprecated
    public static ListScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListScreenBindingBase>inflateInternal(inflater, R.layout.dialog_select_edit_group, root, attachToRoot, component);
    }

    public static ListScreenBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use the overload without a component; the default component is used.
     */
    @Deprecated
    public static ListScreenBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ListScreenBindingBase) bind(component, view, R.layout.dialog_select_edit_group);
    }
}

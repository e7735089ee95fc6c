/*
 * Declares the binding type for one layout, with a DepartmentListAdapter.DepartmentViewHolder slot
 * that subclasses fill through setViewModel and callers read with getViewModel. Both inflate
 * overloads end in inflateInternal for one fixed layout resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.department.DepartmentListAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {

    protected DepartmentListAdapter.DepartmentViewHolder mViewModel;

    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DepartmentListAdapter.DepartmentViewHolder ViewModel);

    @Nullable
    public DepartmentListAdapter.DepartmentViewHolder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if that layout binds to a different class.
        return (FragmentBaseBinding) ViewDataBinding.inflateInternal(inflater, 2131493080, root, attachToRoot, component);
    }

}

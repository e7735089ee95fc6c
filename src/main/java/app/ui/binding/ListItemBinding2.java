/*
 * Abstract binding whose bindable model is a ListModule.ItemViewModel. It exposes no views of its
 * own and provides static inflate methods for a fixed layout resource. A subclass stores the model
 * through setViewModel, and getViewModel reads it back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.list.ListModule;

public abstract class ListItemBinding2 extends ViewDataBinding {

  @Bindable
    protected ListModule.ItemViewModel mViewModel;

  protected ListItemBinding2(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

    @NonNull

  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the fixed layout resource and casts the binding that inflateInternal returns.
    return (ListItemBinding2)ViewDataBinding.inflateInternal(inflater, 2131493056, root, attachToRoot, bindingComponent);
  }

  public abstract void setViewModel(@Nullable ListModule.ItemViewModel viewModel);

    /**
     * Returns mViewModel as it stands. This may be null, because setViewModel accepts null.
     */
    public  ListModule.ItemViewModel getViewModel() {
        return mViewModel;
    }
}

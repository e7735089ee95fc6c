/*
 * Abstract binding whose bindable model is a FolderSectionAdapter.FolderSectionViewHolder, so the
 * holder itself supplies the data. It exposes no views. Its static inflate methods build the
 * concrete binding from a fixed layout resource.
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

import app.adapter.FolderSectionAdapter;

public abstract class ProfileItemBinding extends ViewDataBinding {

  @Bindable
    protected FolderSectionAdapter.FolderSectionViewHolder mViewModel;

  protected ProfileItemBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

    @NonNull

  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the fixed layout resource and casts the returned binding to this type.
    return (ProfileItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493082, root, attachToRoot, bindingComponent);
  }

  public abstract void setViewModel(@Nullable FolderSectionAdapter.FolderSectionViewHolder viewModel);
}

/*
 * Base binding for an item layout bound to an InfoViewHolder. setItem is left to subclasses,
 * getItem returns whatever item they last stored, and the static inflate methods create the
 * binding for one fixed layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.image.InfoAdapter.InfoViewHolder;

public abstract class ItemViewBinding extends ViewDataBinding {

  protected InfoViewHolder item;

  protected ItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InfoViewHolder item);

  public InfoViewHolder getItem() {
    return item;
  }

  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching it when attachToRoot is true,
    // and returns its binding cast to this type.
    return (ItemViewBinding) ViewDataBinding.inflateInternal(inflater, 2131493126, root, attachToRoot, component);
  }
}

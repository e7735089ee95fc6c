/*
 * Abstract base that holds the views of an item-section layout (icon, root, title and subtitle)
 * and the SearchNameAdapter.SearchNameViewHolder it is bound to. A concrete subclass stores the
 * holder through setViewModel. The static inflate methods build an instance from the layout
 * resource, using either the default data binding component or a given one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.SearchNameAdapter;

public abstract class ItemSectionBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns null until a
   * holder is set.
   */
  protected SearchNameAdapter.SearchNameViewHolder mViewModel;

  protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
  }

  public abstract void setViewModel(
      @Nullable SearchNameAdapter.SearchNameViewHolder viewModel);

  @Nullable
  public SearchNameAdapter.SearchNameViewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it; root
    // and attachToRoot follow LayoutInflater's meaning.
    return ViewDataBinding.inflateInternal(inflater, 2131493139, root, attachToRoot, component);
  }
}

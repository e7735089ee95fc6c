/*
 * Holds the views of a card layout (an icon, a divider, and title, subtitle and action texts)
 * together with the ItemViewModel they show. The class is abstract: a subclass implements
 * setViewModel and writes the model's values into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.ItemViewModel;

public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull

  public final TextView actionText;
  @NonNull

  public final View divider;
  @NonNull

  public final ImageView icon;
  @NonNull

  public final TextView subtitleText;
  @NonNull

  public final TextView titleText;

  @Bindable
    protected ItemViewModel mViewModel;

  /**
   * The views arrive already looked up, and the constructor only stores them. localFieldCount
   * tells ViewDataBinding how many observables a subclass may register.
   */
  protected CardItemBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView iconView0, View dividerView1, TextView titleTextView2,
      TextView subtitleTextView3, TextView actionTextView4) {
    super(bindingComponent, root, localFieldCount);
    this.icon  = iconView0;
    this.divider  = dividerView1;
    this.titleText  = titleTextView2;
    this.subtitleText  = subtitleTextView3;
    this.actionText  = actionTextView4;
  }
  public abstract void setViewModel(@Nullable ItemViewModel viewModel);
}

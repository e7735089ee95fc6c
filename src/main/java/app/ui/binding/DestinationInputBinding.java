/*
 * Exposes the views of a destination entry row: a close button, a container, the destination input
 * field, a hint and the root layout. It also keeps a slot for a
 * DestinationAdapter.DestinationViewHolder as its view model. The inflate overloads build the
 * layout through the data binding library, and the concrete subclass implements setViewModel to
 * receive the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmenex.v2.widget.CustomEditTextDestination;

import destination.DestinationAdapter;

public abstract class DestinationInputBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView closeButton;

  public final LinearLayout container;

  public final CustomEditTextDestination destinationInput;

  public final TextView hintView;

  public final ConstraintLayout rootLayout;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  protected DestinationAdapter.DestinationViewHolder viewModel;

  protected DestinationInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, LinearLayout container,
      CustomEditTextDestination destinationInput, TextView hintView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.destinationInput = destinationInput;
    this.hintView = hintView;
    this.rootLayout = rootLayout;
  }

  /**
   * Convenience overload that uses the app-wide default DataBindingComponent and delegates to the
   * four-argument form.
   */
  public static DestinationInputBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestinationInputBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the layout whose resource id is hard-coded here and returns its binding. With
    // attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493076, root,
        attachToRoot, component);
  }

  public abstract void setViewModel(DestinationAdapter.DestinationViewHolder viewModel);
}

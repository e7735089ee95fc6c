/*
 * Declares a single title TextView for the item_default_destination row, with a
 * DestinationListAdapter.DestinationListViewHolder as its model. Static inflate helpers build the
 * row and return it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenex.v2.R;

import destination.DestinationListAdapter;

/**
 * Base binding for R.layout.item_default_destination. Its model is a view holder from DestinationListAdapter,
 * not a view model.
 */
public abstract class ItemTitleBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView titleText;

  /**
   * Protected holder for the view holder passed to setModel; null until a subclass assigns it.
   */
  protected DestinationListAdapter.DestinationListViewHolder mModel;

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable DestinationListAdapter.DestinationListViewHolder model);

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row into root, attaching it only when attachToRoot is true, and
    // returns the binding for that layout.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_default_destination, root, attachToRoot, component);
  }
}

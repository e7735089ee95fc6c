/*
 * Base binding for a list screen with a search field, two RecyclerViews, several text views and
 * add, remove, confirm and cancel buttons. It holds them as public final references, so callers
 * reach each view directly. A concrete subclass passes the views found in its layout to the
 * constructor and implements setViewModel to bind a ContactActionHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import thanks2.ContactActionHandler;

public abstract class ListScreenBinding5 extends ViewDataBinding {

  public final TextView titleText;
  public final RecyclerView recyclerView;
  public final Button confirmButton;
  public final TextView subtitleText;
  public final TextView hintText;
  public final TextView errorText;
  public final View divider;
  public final Guideline guideline;
  public final TextView labelText;
  public final TextView valueText;
  public final LinearLayout footerLayout;
  public final Button addButton;
  public final Button removeButton;
  public final Button cancelButton;
  public final View separator;
  public final TextView emptyText;
  public final RecyclerView secondaryRecyclerView;
  public final ConstraintLayout rootLayout;
  public final TextInputEditText searchInput;
  public final TextView counterText;
  /**
   * Only declared here; storing and applying the handler is up to the subclass's setViewModel.
   */
  protected ContactActionHandler viewModel;

  protected ListScreenBinding5(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, RecyclerView recyclerView, Button confirmButton,
      TextView subtitleText, TextView hintText, TextView errorText, View divider,
      Guideline guideline, TextView labelText, TextView valueText, LinearLayout footerLayout,
      Button addButton, Button removeButton, Button cancelButton, View separator,
      TextView emptyText, RecyclerView secondaryRecyclerView, ConstraintLayout rootLayout,
      TextInputEditText searchInput, TextView counterText) {
    // Each view is stored exactly as given, so the parameter order is the only link between a
    // layout view and its field, and callers must keep that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.divider = divider;
    this.guideline = guideline;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.cancelButton = cancelButton;
    this.separator = separator;
    this.emptyText = emptyText;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.counterText = counterText;
  }

  /**
   * Left to the subclass; this class neither stores nor applies the handler itself.
   */
  public abstract void setViewModel(@Nullable ContactActionHandler viewModel);
}

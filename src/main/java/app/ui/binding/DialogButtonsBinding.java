/*
 * Holds the two buttons, the toolbar and three text views of a dialog layout, together with a
 * DialogPresenter slot. It stores the views given by a subclass constructor and declares no
 * setter, getter or inflate helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import dialog.DialogPresenter;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  public final Button cancelButton;

  public final TextView messageText;

  public final Toolbar toolbar;

  public final Button okButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Protected and never assigned here, so it stays null unless a subclass or a class in this
   * package sets it.
   */
  protected DialogPresenter mPresenter;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView messageText, Toolbar toolbar, Button okButton,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.toolbar = toolbar;
    this.okButton = okButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}

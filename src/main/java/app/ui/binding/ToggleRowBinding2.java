/*
 * Exposes a toggle row (a container, a SwitchCompat and its label text) and a protected slot for a
 * LoginAuthenticatePresenter, with the views supplied by a concrete subclass through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import login.ui.LoginAuthenticatePresenter;

public abstract class ToggleRowBinding2 extends androidx.databinding.ViewDataBinding {

  public final LinearLayout container;

  public final SwitchCompat toggle;

  public final TextView labelView;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass does.
   */
  protected LoginAuthenticatePresenter viewModel;

  protected ToggleRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SwitchCompat toggle, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toggle = toggle;
    this.labelView = labelView;
  }
}

/*
 * Holds the variables a concrete form binding fills: name, value, label, hint, error, description
 * and color, plus text, value, color and click listener for a start, second and third entry. It
 * also holds booleans such as editable, required and hideDivider. It declares no views and no
 * setters, so subclasses both store and apply these values.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;

public abstract class ContactFormBinding5 extends ViewDataBinding {

  protected ClickListenerBase nameClickListener;
  protected String name;
  protected String value;
  protected String label;
  protected ClickListenerBase phoneClickListener;
  protected ClickListenerBase emailClickListener;
  protected String errorText;
  protected String hint;
  protected int inputType;
  protected int color;
  protected boolean editable;
  protected boolean required;
  protected String description;
  protected String subLabel;
  protected int iconRes;
  protected String title;
  protected String startText;
  protected String startValue;
  protected int startTextColor;
  protected ClickListenerBase startClick;
  protected String secondText;
  protected String secondValue;
  protected int secondTextColor;
  protected ClickListenerBase secondClick;
  protected String thirdText;
  protected String thirdValue;
  protected int thirdTextColor;
  protected ClickListenerBase thirdClick;
  protected boolean hideDivider;
  protected boolean alwaysVisible;

  protected ContactFormBinding5(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the observable slot count to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

}

/*
 * Exposes the widgets of a labelled text input: the label, the input field, and the caption, hint
 * and error texts, plus the guidelines and barrier that position them. It also keeps a slot for an
 * EditTextBottomSheet as its view model. A concrete subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import app.history.sheet.EditTextBottomSheet;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormInputBinding extends androidx.databinding.ViewDataBinding {

  public final Barrier barrier;

  public final AppCompatTextView label;

  public final TextInputEditText inputField;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final AppCompatTextView captionView;

  public final AppCompatTextView hintView;

  public final AppCompatTextView errorView;

  /**
   * Holds the sheet given to setViewModel. It is protected so the subclass's bindings can read it,
   * and it stays null until set.
   */
  protected EditTextBottomSheet viewModel;

  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView label, TextInputEditText inputField,
      Guideline startGuideline, Guideline endGuideline, AppCompatTextView captionView,
      AppCompatTextView hintView, AppCompatTextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.label = label;
    this.inputField = inputField;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.captionView = captionView;
    this.hintView = hintView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(EditTextBottomSheet viewModel);
}

/*
 * Holds the views of a bar built around a CustomEditTextClear input: a clear button, an icon, a
 * label, a hint, an action text and a RelativeLayout container. It also keeps an InputViewModel
 * for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.input.InputViewModel;

import com.dalmenex.v2.widget.CustomEditTextClear;

public abstract class SearchBarBinding extends ViewDataBinding {

  @NonNull

  public final AppCompatImageView clearButton;
  @NonNull

  public final AppCompatTextView actionText;
  @NonNull

  public final ImageView icon;
  @NonNull

  public final AppCompatTextView label;
  @NonNull

  public final RelativeLayout container;
  @NonNull

  public final TextView hint;
  @NonNull

  public final CustomEditTextClear input;

  /**
   * No abstract setter is declared for this field here. Being protected, it can be assigned only
   * by subclasses or by code in this package.
   */
  @Bindable
    protected InputViewModel mViewModel;

  /**
   * The parameters are numbered 0 to 6 in slot order, which differs from the order of the field
   * declarations. Each view is stored exactly as passed.
   */
  protected SearchBarBinding(Object bindingComponent, View root,
      int localFieldCount, CustomEditTextClear inputView0, AppCompatTextView labelView1,
      ImageView iconView2, RelativeLayout containerView3, TextView hintView4,
      AppCompatImageView clearButtonView5, AppCompatTextView actionTextView6) {
    super(bindingComponent, root, localFieldCount);
    this.input  = inputView0;
    this.label  = labelView1;
    this.icon  = iconView2;
    this.container  = containerView3;
    this.hint  = hintView4;
    this.clearButton  = clearButtonView5;
    this.actionText  = actionTextView6;
  }

}

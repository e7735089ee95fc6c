/*
 * Declares a label row with an icon, a ConstraintLayout root and a text label, bound to a plain
 * String. Static inflate helpers create the row from item_label and return it typed as this class.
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

import com.dalmenex.v2.R;

public abstract class ItemLabelBinding4 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView label;

  /**
   * Protected holder for the String passed to setText; null until a subclass assigns it.
   */
  protected String mText;

  protected ItemLabelBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ConstraintLayout rootLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.label = label;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static ItemLabelBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_label into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_label, root, attachToRoot, component);
  }
}

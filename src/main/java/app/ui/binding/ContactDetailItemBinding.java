/*
 * Base binding for a contact detail row with a label and a value text view. It keeps the bound
 * ItemContactDetailMultiData in data for subclasses and leaves setData to them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactDetailMultiData;

public abstract class ContactDetailItemBinding extends ViewDataBinding {

  public final AppCompatTextView label;
  public final AppCompatTextView value;
  protected ItemContactDetailMultiData data;

  protected ContactDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView label, AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }

  public abstract void setData(@Nullable ItemContactDetailMultiData data);
}

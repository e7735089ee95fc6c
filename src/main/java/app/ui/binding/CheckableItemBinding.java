/*
 * Holds the icon, check box and container of a checkable list row, together with the
 * ContactAdapter.CheckableItem bound to it. Subclasses implement setItem, and getItem returns
 * whatever mItem currently holds. Two static inflate overloads create the binding; the shorter one
 * passes DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.ContactAdapter;

public abstract class CheckableItemBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final AppCompatCheckBox selectCheckBox;

  public final LinearLayout itemLayout;

  /**
   * Nothing in this class assigns it, so getItem returns null until something stores an item.
   */
  protected ContactAdapter.CheckableItem mItem;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, AppCompatCheckBox selectCheckBox, LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.selectCheckBox = selectCheckBox;
    this.itemLayout = itemLayout;
  }

  public abstract void setItem(ContactAdapter.CheckableItem Item);

  public ContactAdapter.CheckableItem getItem() {
    return mItem;
  }

  public static CheckableItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result of inflateInternal is cast to CheckableItemBinding, so the layout passed here
    // must produce that type or the call throws ClassCastException.
    return ((CheckableItemBinding)inflateInternal(inflater, 2131493133, root, attachToRoot, component));
  }
}

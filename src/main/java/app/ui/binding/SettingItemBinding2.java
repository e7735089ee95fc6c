/*
 * Abstract binding for a setting row that holds an ItemSetting in setting and has no view fields.
 * The inflate overloads build its layout through the data binding library using either the default
 * component or a given one, and the subclass implements setSetting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenex.v2.widget.ItemSetting;

public abstract class SettingItemBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * Stays null until setSetting is implemented to assign it.
   */
  protected ItemSetting setting;

  protected SettingItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SettingItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the hard-coded layout id; attachToRoot decides whether the new view is added to
    // root or root only supplies layout parameters.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493130, root,
        attachToRoot, component);
  }

  public abstract void setSetting(ItemSetting setting);
}

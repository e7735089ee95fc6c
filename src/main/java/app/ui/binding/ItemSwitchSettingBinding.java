/*
 * Declares the views of a switch setting row (root layout, icon, switch toggle, row container and
 * title) with a ContactEditViewModel as its model. The constructor assigns each view once, and
 * subclasses implement setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import contactedit.ContactEditModels.ContactEditViewModel;

public abstract class ItemSwitchSettingBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final RelativeLayout settingRow;

  @NonNull
  public final TextView titleText;

  /**
   * Protected holder for the ContactEditViewModel given to setModel; null until assigned.
   */
  protected ContactEditViewModel mModel;

  protected ItemSwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView iconImage, SwitchCompat switchToggle,
      RelativeLayout settingRow, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.switchToggle = switchToggle;
    this.settingRow = settingRow;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable ContactEditViewModel model);
}

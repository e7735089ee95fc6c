/*
 * Exposes the views of a settings screen: an avatar, a summary text, and fifteen ItemSetting rows
 * inside a RelativeLayout root, together with a slot for a SettingsViewModel. The concrete
 * subclass finds these views and passes them to the constructor in a fixed order, which stores
 * each one in a final field. Setting the view model is left to the subclass through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenex.v2.widget.ItemSetting;

import settings.SettingsViewModel;

public abstract class SettingsScreenBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView avatarView;

  public final RelativeLayout rootLayout;

  public final ItemSetting firstSetting;

  public final ItemSetting secondSetting;

  public final ItemSetting thirdSetting;

  public final ItemSetting fourthSetting;

  public final ItemSetting fifthSetting;

  public final ItemSetting sixthSetting;

  public final ItemSetting seventhSetting;

  public final ItemSetting eighthSetting;

  public final ItemSetting ninthSetting;

  public final ItemSetting tenthSetting;

  public final ItemSetting eleventhSetting;

  public final ItemSetting twelfthSetting;

  public final ItemSetting thirteenthSetting;

  public final TextView summaryView;

  public final ItemSetting fourteenthSetting;

  public final ItemSetting fifteenthSetting;

  /**
   * Holds the model given to setViewModel and stays null until a subclass assigns it.
   */
  protected SettingsViewModel viewModel;

  /**
   * Arguments are positional: summaryView comes between thirteenthSetting and fourteenthSetting,
   * so a caller must keep it in that position for each view to land in the field named for it.
   */
  protected SettingsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, RelativeLayout rootLayout, ItemSetting firstSetting,
      ItemSetting secondSetting, ItemSetting thirdSetting, ItemSetting fourthSetting,
      ItemSetting fifthSetting, ItemSetting sixthSetting, ItemSetting seventhSetting,
      ItemSetting eighthSetting, ItemSetting ninthSetting, ItemSetting tenthSetting,
      ItemSetting eleventhSetting, ItemSetting twelfthSetting, ItemSetting thirteenthSetting,
      TextView summaryView, ItemSetting fourteenthSetting, ItemSetting fifteenthSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.thirdSetting = thirdSetting;
    this.fourthSetting = fourthSetting;
    this.fifthSetting = fifthSetting;
    this.sixthSetting = sixthSetting;
    this.seventhSetting = seventhSetting;
    this.eighthSetting = eighthSetting;
    this.ninthSetting = ninthSetting;
    this.tenthSetting = tenthSetting;
    this.eleventhSetting = eleventhSetting;
    this.twelfthSetting = twelfthSetting;
    this.thirteenthSetting = thirteenthSetting;
    this.summaryView = summaryView;
    this.fourteenthSetting = fourteenthSetting;
    this.fifteenthSetting = fifteenthSetting;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);
}

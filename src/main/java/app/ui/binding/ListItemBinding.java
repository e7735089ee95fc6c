/*
 * Holds an icon, a title text, a detail text and two layouts for a list row, plus a protected
 * LoginSsoPresenter slot named mViewModel. It only stores the views passed by a subclass
 * constructor. No setter, getter or inflate helper is declared, so the slot stays null unless a
 * subclass or a class in this package fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.login.sso.LoginSsoPresenter;

public abstract class ListItemBinding extends ViewDataBinding {

  public final AppCompatImageView iconImage;

  public final LinearLayout itemLayout;

  public final AppCompatTextView titleText;

  public final RelativeLayout rowLayout;

  public final TextView detailText;

  protected LoginSsoPresenter mViewModel;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LinearLayout itemLayout, AppCompatTextView titleText,
      RelativeLayout rowLayout, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.rowLayout = rowLayout;
    this.detailText = detailText;
  }

}

/*
 * Declares the views of an OpenID Connect screen (root layout, OpenIdConnectView, logo image and
 * message text) bound to an OpenIdConnectViewModel. The constructor assigns each final field once,
 * and subclasses implement setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalmenex.v2.widget.OpenIdConnectView;

import login.OpenIdConnectViewModel;

public abstract class OpenIdConnectBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final OpenIdConnectView openIdView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView messageText;

  /**
   * Protected holder for the view model passed to setModel; null until assigned.
   */
  protected OpenIdConnectViewModel mModel;

  protected OpenIdConnectBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, OpenIdConnectView openIdView, AppCompatImageView logoImage,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.openIdView = openIdView;
    this.logoImage = logoImage;
    this.messageText = messageText;
  }

  public abstract void setModel(@Nullable OpenIdConnectViewModel model);
}

/*
 * Holds the cover and avatar images and five text views of a profile header, plus a
 * ProfileViewModel slot. The views come from a subclass constructor and are final; the model field
 * is protected, with no setter or getter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import profile.ProfileViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

  public final AppCompatImageView coverImage;

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView roleText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView countText;

  public final TextView statusText;

  protected ProfileViewModel mViewModel;

  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, AppCompatImageView avatarImage, AppCompatTextView nameText,
      AppCompatTextView roleText, AppCompatTextView dateText, AppCompatTextView countText,
      TextView statusText) {
    // localFieldCount is passed straight to ViewDataBinding and bounds the observable ids a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.roleText = roleText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
  }

}

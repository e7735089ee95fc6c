package app.model.profile;

import androidx.databinding.ObservableBoolean;

/**
 * What the profile header binds to: which of its two rows show, and the tap on the avatar.
 */
public interface ProfileHeaderModel {

    ObservableBoolean getFirstVisibility();

    ObservableBoolean getSecondVisibility();

    void onAvatarClick();
}

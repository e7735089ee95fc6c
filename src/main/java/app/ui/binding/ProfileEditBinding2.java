/*
 * Abstract binding for a profile edit screen: a scroll view and container holding an avatar and
 * eight ItemEditMyProfileView fields, with a ProfileViewModel for a subclass to bind through
 * setViewModel.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemEditMyProfileView;

import profile.ProfileViewModel;

public abstract class ProfileEditBinding2 extends ViewDataBinding {
    /**
     * Each field is a public final view, so callers can reach it directly once the binding exists.
     */
    public final ItemEditMyProfileView addressField;
    public final ItemEditMyProfileView birthdayField;
    public final ItemEditMyProfileView nameField;
    public final ItemEditMyProfileView emailField;
    public final ItemEditMyProfileView genderField;
    public final ItemEditMyProfileView nicknameField;
    public final ItemEditMyProfileView phoneField;
    public final ItemEditMyProfileView occupationField;
    public final AppCompatImageView avatarView;
    public final LinearLayoutCompat container;
    public final ScrollView scrollView;
    protected ProfileViewModel viewModel;

    /**
     * viewModel stays null until a subclass implements this and it is called; the constructor does
     * not set it.
     */
    public abstract void setViewModel(ProfileViewModel profileViewModel);

    /**
     * Eight arguments share the ItemEditMyProfileView type, so a subclass that passes them out of
     * order still compiles but binds, for example, the email view as nameField; follow this
     * parameter order exactly.
     */
    protected ProfileEditBinding2(Object component, final android.view.View root, final int fieldCount, final ItemEditMyProfileView nameField, final ItemEditMyProfileView emailField, final ItemEditMyProfileView phoneField, final LinearLayoutCompat container, final ItemEditMyProfileView addressField, final ItemEditMyProfileView birthdayField, final ScrollView scrollView, final ItemEditMyProfileView genderField, final ItemEditMyProfileView occupationField, final ItemEditMyProfileView nicknameField, final AppCompatImageView avatarView) {
        super(component, root, fieldCount);
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.container = container;
        this.addressField = addressField;
        this.birthdayField = birthdayField;
        this.scrollView = scrollView;
        this.genderField = genderField;
        this.occupationField = occupationField;
        this.nicknameField = nicknameField;
        this.avatarView = avatarView;
    }
}

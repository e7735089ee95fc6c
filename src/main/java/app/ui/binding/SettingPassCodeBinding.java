/*
 * Abstract data-binding base for the passcode screen. It holds the error text, the PIN field, ten
 * digit buttons, the back, delete and cancel buttons, the toolbar and the back link as final
 * public fields, together with the activity variable the concrete binding reads. The concrete
 * binding fills the views through the constructor and implements setActivity to store the activity
 * and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity;

public abstract class SettingPassCodeBinding extends ViewDataBinding {
    /**
     * This field is null until setActivity receives an activity; the concrete binding treats null
     * as no data and leaves the texts null and the click handlers cleared.
     */
    @Nullable
    protected SettingPassCodeActivity mActivity;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText pinInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit1Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit2Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit3Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit4Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit5Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit6Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit7Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit8Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit9Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton digit0Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton deleteButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView backLinkText;

    /**
     * Views arrive by position in a fixed order: digits 1 to 9, then 0, then back, delete and
     * cancel. A subclass must pass them in exactly this order, because a mismatch among same-typed
     * image buttons would swap them silently.
     */
    protected SettingPassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView errorText
        , androidx.appcompat.widget.AppCompatEditText pinInput
        , androidx.appcompat.widget.AppCompatImageButton digit1Button
        , androidx.appcompat.widget.AppCompatImageButton digit2Button
        , androidx.appcompat.widget.AppCompatImageButton digit3Button
        , androidx.appcompat.widget.AppCompatImageButton digit4Button
        , androidx.appcompat.widget.AppCompatImageButton digit5Button
        , androidx.appcompat.widget.AppCompatImageButton digit6Button
        , androidx.appcompat.widget.AppCompatImageButton digit7Button
        , androidx.appcompat.widget.AppCompatImageButton digit8Button
        , androidx.appcompat.widget.AppCompatImageButton digit9Button
        , androidx.appcompat.widget.AppCompatImageButton digit0Button
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.appcompat.widget.AppCompatImageButton deleteButton
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView backLinkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.pinInput = pinInput;
        this.digit1Button = digit1Button;
        this.digit2Button = digit2Button;
        this.digit3Button = digit3Button;
        this.digit4Button = digit4Button;
        this.digit5Button = digit5Button;
        this.digit6Button = digit6Button;
        this.digit7Button = digit7Button;
        this.digit8Button = digit8Button;
        this.digit9Button = digit9Button;
        this.digit0Button = digit0Button;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.backLinkText = backLinkText;
    }

    /**
     * The implementation stores the activity and marks it dirty; the views update on the next
     * executeBindings, not within this call.
     */
    public abstract void setActivity(@Nullable SettingPassCodeActivity activity);
}

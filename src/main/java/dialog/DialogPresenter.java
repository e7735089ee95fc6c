package dialog;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.passcode.callbacks.ClickListenerBase;

/**
 * What a dialog's button bar binds to: the enabled flags of its two buttons, the subtitle's
 * visibility, the buttons' listeners and the tap handler.
 */
public interface DialogPresenter {

    ObservableBoolean getOkEnabled();

    ObservableBoolean getCancelEnabled();

    ObservableBoolean getSubtitleVisibility();

    ClickListenerBase getOkClickListener();

    ClickListenerBase getCancelClickListener();

    void onButtonClick(View view);
}

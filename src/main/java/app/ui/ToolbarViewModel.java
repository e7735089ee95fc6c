package app.ui;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * What the toolbar binds to: whether its start and end texts show as image buttons, and the taps
 * on them.
 */
public interface ToolbarViewModel {

    ObservableBoolean getDisplayStartTextImageButton();

    ObservableBoolean getDisplayEndTextImageButton();

    void onEvent(View view);
}

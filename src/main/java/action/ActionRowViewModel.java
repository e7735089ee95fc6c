package action;

import androidx.databinding.ObservableField;

/**
 * What an action row binds to: its text and the taps on its image and its button.
 */
public interface ActionRowViewModel {

    ObservableField<String> getText();

    void onImageClicked();

    void onButtonClicked();
}

package app.card;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * What a selectable card row binds to: whether it is selected, and the taps on its icon and on it.
 */
public interface CardViewModel {

    ObservableBoolean getSelected();

    void onIconClick();

    void onSelectClick(View view);
}

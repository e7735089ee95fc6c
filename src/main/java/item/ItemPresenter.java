package item;

import androidx.databinding.ObservableBoolean;

/**
 * What a list item binds to: whether it is hidden, and the tap on it.
 */
public interface ItemPresenter {

    ObservableBoolean isHidden();

    void onItemClicked();
}

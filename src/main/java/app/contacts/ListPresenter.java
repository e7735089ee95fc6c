package app.contacts;

import androidx.databinding.ObservableBoolean;

/**
 * What a refreshable list binds to: whether it is loading.
 */
public interface ListPresenter {

    ObservableBoolean getLoading();
}

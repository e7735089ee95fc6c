package progress;

import androidx.databinding.ObservableBoolean;

/**
 * What a paged list binds to: whether the loading view, the footer progress and the list show.
 */
public interface ProgressViewModel {

    ObservableBoolean getLoadingVisible();

    ObservableBoolean getFooterProgressVisible();

    ObservableBoolean getListVisible();
}

package list;

import androidx.databinding.ObservableBoolean;

/**
 * What a pull-to-refresh list binds to: whether it is refreshing, and the pull.
 */
public interface ListViewModel {

    ObservableBoolean getRefreshing();

    void onRefresh();
}

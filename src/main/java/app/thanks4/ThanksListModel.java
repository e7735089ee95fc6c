package app.thanks4;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * What a thanks list binds to: whether it is loading, empty or showing its list, and the taps.
 */
public interface ThanksListModel {

    ObservableBoolean getLoadingObservable();

    ObservableBoolean getEmptyObservable();

    ObservableBoolean getListObservable();

    void onClick(View view);
}

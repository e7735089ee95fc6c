package app.thanks2;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * What the thanks point panel binds to: the points got and the points to give, and the tap on it.
 */
public interface ThanksViewModel {

    ObservableField<String> getObsGetPoint();

    ObservableField<String> getObsGiftPoint();

    void onClick(View view);
}

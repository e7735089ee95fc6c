package app.radio;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the rows of a radio list bind to.
 */
public final class RadioListViewModel {

    private RadioListViewModel() {
    }

    /** A radio row: its label, whether it is checked, and the tap on it. */
    public abstract static class RadioItemViewModel {

        public final ObservableField<String> obsLabel = new ObservableField<>();
        public final ObservableBoolean obsChecked = new ObservableBoolean();

        public abstract void onClick(View view);
    }
}

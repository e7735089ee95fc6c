package app.profile;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What a titled profile column binds to: its title, its content and whether a column follows.
 */
public interface ObservableTitleViewModel {

    ObservableField<String> getObsTitle();

    ObservableField<String> getObsContent();

    ObservableBoolean getObsHasNextColumn();
}

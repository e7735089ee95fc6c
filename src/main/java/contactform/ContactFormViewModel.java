package contactform;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the three-field contact form binds to: each field's text (two-way) and enabled flag, and
 * the tap on its action.
 */
public interface ContactFormViewModel {

    ObservableField<String> getFirstText();

    ObservableField<String> getSecondText();

    ObservableField<String> getThirdText();

    ObservableBoolean getFirstEnabled();

    ObservableBoolean getSecondEnabled();

    ObservableBoolean getThirdEnabled();

    void onActionClick();
}

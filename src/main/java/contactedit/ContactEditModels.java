/*
 * Holds the binding state of contact edit rows: a row with a label, two texts, their errors and
 * three flags, and a switch row with one flag. The state sits in final observables that the layout
 * reads and subclasses set. The abstract getters and handlers are what each subclass supplies for
 * the row's text, error, checked and enabled state, and for its taps, checks and clears.
 */
package contactedit;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the contact edit rows bind to.
 */
public final class ContactEditModels {

    /**
     * Private because the class only groups the nested types and is never created.
     */
    private ContactEditModels() {
    }

    /**
     * A contact edit row: its label, two texts with their errors, its flags, and the taps on it.
     */
    public abstract static class ContactEditViewModel {

        /**
         * These are final, so the layout keeps the same observables for the row's life and only
         * their values change.
         */
        public final ObservableField<String> labelText = new ObservableField<>();
        public final ObservableField<String> firstText = new ObservableField<>();
        public final ObservableField<String> secondText = new ObservableField<>();
        public final ObservableField<String> firstError = new ObservableField<>();
        public final ObservableField<String> secondError = new ObservableField<>();
        public final ObservableBoolean clickable = new ObservableBoolean();
        public final ObservableBoolean editable = new ObservableBoolean();
        public final ObservableBoolean checked = new ObservableBoolean();

        public abstract ObservableField<String> getTextObservable();

        public abstract ObservableField<String> getErrorObservable();

        public abstract ObservableBoolean getCheckedObservable();

        public abstract ObservableBoolean getEnabledObservable();

        public abstract void onEditClick();

        public abstract void onContactClick(View view);

        public abstract void onCheckedChange(CompoundButton button, boolean isChecked);

        public abstract void onSwitchChanged(CompoundButton button, boolean isChecked);

        public abstract void onClear(View view, boolean focused);
    }

    /**
     * A switch row: its checked state and the change of it.
     */
    public abstract static class SwitchRowViewModel {

        public final ObservableBoolean checked = new ObservableBoolean();

        public abstract void onCheckedChanged(CompoundButton button, boolean isChecked);
    }
}

package callback;

import android.widget.CompoundButton;

/**
 * Data-binding checked-change callback: passes a change on to its handler together with the id
 * the binding gave it.
 */
public final class CheckedChangeBinder implements CompoundButton.OnCheckedChangeListener {

    private final CheckedChangeHandler handler;

    private final int sourceId;

    public CheckedChangeBinder(CheckedChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handler.onCheckedChanged(sourceId, buttonView, isChecked);
    }

    /** Implemented by the bindings. */
    public interface CheckedChangeHandler {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}

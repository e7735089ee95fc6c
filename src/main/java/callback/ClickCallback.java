package callback;

import android.view.View;

import app.passcode.callbacks.ClickListenerBase;

/**
 * Data-binding click callback: passes a click on to its listener together with the id the
 * binding gave it.
 */
public final class ClickCallback extends ClickListenerBase {

    private final Listener listener;

    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onViewClick(View view) {
        listener.onClick(sourceId, view);
    }

    /** Implemented by the bindings. */
    public interface Listener {
        void onClick(int sourceId, View view);
    }
}

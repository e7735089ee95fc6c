package callback;

import android.view.View;

import app.passcode.callbacks.ClickListenerBase;

/**
 * Data-binding click callback: passes a click on to its listener together with the id the
 * binding gave it.
 */
public final class ClickCallback5 extends ClickListenerBase {

    private final ClickCallback listener;

    private final int sourceId;

    public ClickCallback5(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onViewClick(View view) {
        listener.onClick(sourceId, view);
        listener._internalCallbackOnClick(sourceId, view);
    }

    /** Implemented by the bindings. */
    public interface ClickCallback {
        default void onClick(int sourceId, View view) {
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }
    }
}

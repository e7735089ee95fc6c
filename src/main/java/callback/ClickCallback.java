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
        listener._internalCallbackOnClick(sourceId, view);
        listener.onCallbackClick(sourceId, view);
        listener.onClickCallback(sourceId, view);
        listener.handleClick(sourceId, view);
        listener.onItemClick(sourceId, view);
    }

    /**
     * Implemented by the bindings. They name the method in several ways; each is a no-op here and
     * a click reaches all of them, so whichever one a binding implements receives it.
     */
    public interface Listener {
        default void onClick(int sourceId, View view) {
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
        }

        default void onCallbackClick(int sourceId, View view) {
        }

        default void onClickCallback(int sourceId, View view) {
        }

        default void handleClick(int sourceId, View view) {
        }

        default void onItemClick(int sourceId, View view) {
        }
    }
}

package callback;

import android.view.View;

import app.passcode.callbacks.ClickListenerBase;

/**
 * Data-binding click callback: passes a click on to its listener together with the id the
 * binding gave it.
 */
public final class SearchClickCallback extends ClickListenerBase {

    private final SearchClickListener listener;

    private final int sourceId;

    public SearchClickCallback(SearchClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onViewClick(View view) {
        listener.onSearchClick(sourceId, view);
    }

    /** Implemented by the bindings. */
    public interface SearchClickListener {
        void onSearchClick(int sourceId, View view);
    }
}

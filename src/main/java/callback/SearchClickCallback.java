package callback;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Data-binding editor-action callback: passes the keyboard's action on a text field (its search
 * key) on to its listener together with the id the binding gave it.
 */
public final class SearchClickCallback implements TextView.OnEditorActionListener {

    private final SearchClickListener listener;

    private final int sourceId;

    public SearchClickCallback(SearchClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    /** Returns false, so the keyboard's own handling of the action goes on. */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        listener.onSearchClick(sourceId, view);
        return false;
    }

    /** Implemented by the bindings. */
    public interface SearchClickListener {
        void onSearchClick(int sourceId, View view);
    }
}

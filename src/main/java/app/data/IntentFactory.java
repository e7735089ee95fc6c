package app.data;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents the sign-in screens start.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /**
     * Opens the URL in the user's browser.
     */
    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}

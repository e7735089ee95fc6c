package intent;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents the app starts other apps with.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** Opens url in the browser. */
    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}

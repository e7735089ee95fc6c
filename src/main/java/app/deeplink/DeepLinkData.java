package app.deeplink;

import android.net.Uri;

/**
 * The link a resolved deep link stands for.
 */
public class DeepLinkData {

    private final Uri link;

    public DeepLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}

package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Resolves the https deep link (host deep-link.example) that carries the app link in its
 * "urlScheme" parameter. The task always succeeds; its result is null for any other intent.
 */
public class DeepLinkResolver {

    public static final String HOST = "deep-link.example";

    private static DeepLinkResolver instance;

    public static synchronized DeepLinkResolver getInstance() {
        if (instance == null) {
            instance = new DeepLinkResolver();
        }
        return instance;
    }

    public Task<DeepLinkData> getDeepLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null || !"https".equals(data.getScheme()) || !HOST.equals(data.getHost())) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new DeepLinkData(data));
    }
}

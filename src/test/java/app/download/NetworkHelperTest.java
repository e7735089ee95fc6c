/*
 * Checks NetworkHelper.isNetworkAvailable against Robolectric's ConnectivityManager shadow. The
 * test rewrites the shadow's state step by step on one manager, so each assertion sees the
 * capabilities or active network left by the lines before it.
 */
package app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.test.core.app.ApplicationProvider;
import app.util.NetworkHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** DL-RUN rests on this check: without a network the download is refused before anything is counted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkHelperTest {

    @Test
    public void onlyAnInternetNetworkCountsAsAvailable() {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the INTERNET capability is added, so this is the case that must count as available.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online);
        assertTrue(NetworkHelper.isNetworkAvailable(context));

        // These capabilities have nothing added: a network exists but lacks INTERNET, so it must
        // not count.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertFalse(NetworkHelper.isNetworkAvailable(context));

        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkHelper.isNetworkAvailable(context));
        // A null context is answered with false rather than an exception.
        assertFalse(NetworkHelper.isNetworkAvailable(null));
    }
}

/*
 * Feeds ACTION_VIEW intents to DeepLinkResolver and checks the Task it returns, which is already
 * complete when these tests read it. An https link on the expected host yields a link carrying
 * urlScheme, type and loginid. Links with another host or scheme, and an intent with no data, give
 * a null result.
 */
package com.dalmenex.v2.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deeplink.DeepLinkData;
import app.deeplink.DeepLinkResolver;

/**
 * MAIN-DEEPLINK: the https link is resolved to the link MainActivity reads "urlScheme", "type" and
 * "loginid" from; any other link resolves to nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkResolverTest {

    /**
     * Wraps the link in an ACTION_VIEW intent, which is how a tapped link reaches the app.
     */
    private Task<DeepLinkData> resolve(String link) {
        return DeepLinkResolver.getInstance().getDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void httpsLinkCarriesTheAppLink() {
        Task<DeepLinkData> task = resolve(
                "https://deep-link.example/?urlScheme=pa-rtk%3A%2F%2Fdirectory&type=users&loginid=bob");
        // isSuccessful is checked at once, so the resolver must complete the task without any
        // wait.
        assertTrue(task.isSuccessful());
        Uri link = task.getResult().getLink();
        assertEquals("directory", Uri.parse(link.getQueryParameter("urlScheme")).getHost());
        assertEquals("users", link.getQueryParameter("type"));
        assertEquals("bob", link.getQueryParameter("loginid"));
    }

    @Test
    public void otherLinksResolveToNothing() {
        // Other host, custom scheme, plain http, and an intent with no data all give a null result
        // rather than a failed task.
        assertNull(resolve("https://elsewhere.example/?urlScheme=pa-rtk://directory").getResult());
        assertNull(resolve("pa-rtk://directory?type=users&loginid=bob").getResult());
        assertNull(resolve("http://deep-link.example/?urlScheme=pa-rtk://history").getResult());
        assertNull(DeepLinkResolver.getInstance().getDeepLink(new Intent(Intent.ACTION_MAIN)).getResult());
    }
}

/*
 * Web view that runs a browser-based authorization sign-in and turns the redirect into a code for
 * the caller. applyConfig must run before loadAuthPage: it copies the auth URL, redirect URI,
 * state and nonce for the chosen login type out of an AuthConfig. loadAuthPage then installs a
 * client holding those values and opens the URL. The client catches navigations whose URL starts
 * with the redirect URI, checks state when one is configured, and reports a code, an error or a
 * client-certificate request through AuthCallback.
 */
package com.dalmenex.v2.widget;

import app.util.StringUtils;
import app.login.base.AuthConfig;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.microsoft.intune.mam.client.widget.MAMWebView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class OpenIdConnectView extends MAMWebView {

    private static final String TAG = OpenIdConnectView.class.getName();

    private String authUrl;
    private String state;
    private String nonce;
    private String redirectUri;

    public OpenIdConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureWebSettings();
    }

    private static String getLogTag() {
        return TAG;
    }

    private void configureWebSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript is enabled for the sign-in pages, and a fixed user-agent string replaces the
        // default one.
        webSettings.setUserAgentString("eiger-Android-sso");
    }

    public void clearCookies() {
        // Removes every cookie in the app-wide cookie store, not only this view's, and flush
        // writes the change to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public void loadAuthPage(AuthCallback callback) {
        // The client copies the current values, so a later applyConfig affects only the next load.
        setWebViewClient(new OAuthWebViewClient(redirectUri, state, nonce, callback));
        loadUrl(authUrl);
    }

    public void applyConfig(int loginType, AuthConfig config) {
        // Only types 3, 4 and 5 are handled, and any other value leaves the previous fields
        // unchanged. Type 3 sets empty state and nonce, which skips the state check in
        // handleRedirect.
        switch (loginType){
            case 5:
                authUrl = config.getBizDAccount().getAuthUri();
                redirectUri = config.getBizDAccount().getRedirectUri();
                state = config.getBizDAccount().getState();
                nonce = config.getBizDAccount().getNonce();
                break;
            case 3:
                authUrl = config.getSaml().getAuthUri();
                redirectUri = config.getSaml().getRedirectUri();
                nonce = "";
                state = "";
                break;
            case 4:
                authUrl = config.getOidc().getAuthUri();
                redirectUri = config.getOidc().getRedirectUri();
                state = config.getOidc().getState();
                nonce = config.getOidc().getNonce();
                break;
        }
    }

    @Instrumented
    private class OAuthWebViewClient extends WebViewClient {

        private final String redirectUri;
        private final String state;
        private final String nonce;
        private final AuthCallback callback;

        public OAuthWebViewClient(String redirectUri, String state, String nonce, AuthCallback callback) {
            this.redirectUri = redirectUri;
            this.state = state;
            this.nonce = nonce;
            this.callback = callback;
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            LogInstrumentation.d(getLogTag(), "onReceivedClientCertRequest(<" + request + ">)");
            // The request is passed on without an answer here, so the callback must proceed,
            // ignore or cancel it.
            callback.onClientCertRequest(request);
        }

        @Override
        @Deprecated
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both overloads go to handleRedirect, so older and newer WebView versions behave the
            // same.
            return handleRedirect(view, Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleRedirect(view, request.getUrl());
        }

        private boolean handleRedirect(WebView view, Uri url) {
            final String urlString = url.toString();

            // A prefix match, so the configured redirect URI with any query string appended is
            // caught.
            if (urlString.startsWith(redirectUri)) {
                //Receive authorization code
                String code = url.getQueryParameter("code");

                if (code != null) {
                    // The state is only checked when one was configured
                    if (StringUtils.isEmpty2(state)) {
                        callback.onAuthCode(code, nonce);
                    } else {
                        // Example: with configured state s1, a redirect carrying code c1 and state
                        // s1 gives onAuthCode(c1, nonce), while state s2 gives the mismatch error.
                        String receivedState = url.getQueryParameter("state");
                        if (state.equals(receivedState)) {
                            callback.onAuthCode(code, nonce);
                        } else {
                            callback.onAuthError("\"state\" did not match.");
                        }
                    }

                    // True stops the web view from loading the redirect URL itself.
                    return true;
                } else {
                    // A redirect without a code is reported as an error, whose description may be
                    // null, and the cookies are cleared; the redirect then loads because false is
                    // returned.
                    String description = url.getQueryParameter("error_description");
                    callback.onAuthError(description);
                    clearCookies();
                }
            }

            // Any URL outside the redirect URI loads normally in the web view.
            return false;
        }

    }

    public interface AuthCallback {

        void onAuthCode(String code, String nonce);

        void onClientCertRequest(ClientCertRequest request);

        void onAuthError(String error);

    }

}

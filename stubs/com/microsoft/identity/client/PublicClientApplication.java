// Stand-in for MSAL (Microsoft Authentication Library for Android), which the project does not have: only the
// members app/login/AzureService.java calls. There is no Microsoft identity service here, so every request ends
// in MsalException("no_current_account").
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static final String NO_ACCOUNT = "no_current_account";

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        listener.onCreated(new PublicClientApplication());
    }

    private static MsalException noAccount() {
        return new MsalException(NO_ACCOUNT, "no Microsoft identity service in this build");
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        callback.onError(noAccount());
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        callback.onError(noAccount());
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, String authority, SilentAuthenticationCallback callback) {
        callback.onError(noAccount());
    }

    @Override
    public void signOut(ISingleAccountPublicClientApplication.SignOutCallback callback) {
        callback.onError(noAccount());
    }
}

// Stand-in for MSAL (Microsoft Authentication Library for Android), which the project does not have: only the
// members app/login/AzureService.java calls. There is no Microsoft identity service here, so every request ends
// in MsalException("no_current_account").
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}

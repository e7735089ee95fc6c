// Stand-in for MSAL (Microsoft Authentication Library for Android), which the project does not have: only the
// members app/login/AzureService.java calls. There is no Microsoft identity service here, so every request ends
// in MsalException("no_current_account").
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    String getTenantId();

    IAccount getAccount();
}

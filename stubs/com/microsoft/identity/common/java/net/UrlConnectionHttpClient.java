// Stand-in for MSAL's common HTTP client (com.microsoft.identity.common, part of MSAL, which the project does not
// have): only the type, which app/auth/ResetPasswordInteractor.kt takes. It sends nothing.
package com.microsoft.identity.common.java.net;

public class UrlConnectionHttpClient {
}

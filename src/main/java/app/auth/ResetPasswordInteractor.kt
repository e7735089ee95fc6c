/*
 * Bundles an HTTP client, a native-auth request provider and a native-auth response handler into
 * one object, along with a log tag.
 */
package app.auth

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient
import nativeauth.NativeAuthRequestProvider
import nativeauth.NativeAuthResponseHandler

class ResetPasswordInteractor(
    private val httpClient: UrlConnectionHttpClient,
    private val nativeAuthRequestProvider: NativeAuthRequestProvider,
    private val nativeAuthResponseHandler: NativeAuthResponseHandler,
) {
    private val tag: String = ResetPasswordInteractor::class.java.simpleName
}

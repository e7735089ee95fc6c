package nativeauth

/**
 * Reads the responses of MSAL's native-auth flows; ResetPasswordInteractor takes one.
 */
interface NativeAuthResponseHandler

package nativeauth

/**
 * Builds the requests of MSAL's native-auth flows; ResetPasswordInteractor takes one.
 */
interface NativeAuthRequestProvider

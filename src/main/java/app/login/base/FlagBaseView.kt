package app.login.base

/**
 * Passes the demo flag straight through to OidcConfig; it defaults to non-demo.
 */
open class FlagBaseView(isInDemo: Boolean = false) : OidcConfig(isInDemo)

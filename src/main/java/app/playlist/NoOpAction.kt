/*
 * Singleton no-argument callback whose invocation does nothing, for places needing an action.
 */
package app.playlist

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}

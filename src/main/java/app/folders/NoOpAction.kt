/*
 * Supplies a shared function object that does nothing when invoked.
 */
package app.folders

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

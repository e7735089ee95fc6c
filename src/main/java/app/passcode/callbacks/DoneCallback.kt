/*
 * Functional interface signalling completion, so callers can pass a Kotlin lambda.
 */
package app.passcode.callbacks

fun interface DoneCallback {
    fun onDone()
}

/*
 * Functional interface that delivers one String message to its implementer per call.
 */
package app.passcode.callbacks

fun interface TextCallback {

    fun onMessage(text: String)
}

/*
 * Declares callbacks for submitted text and for closing an input.
 */
package app.callback2

interface InputCallback {

    fun onTextSubmitted(text: String)

    fun onClose()
}

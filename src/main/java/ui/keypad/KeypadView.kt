/*
 * Receives the full current keypad text after each buffer change.
 */
package ui.keypad

import app.ui.ActivityWindowHandler

interface KeypadView : ActivityWindowHandler {
    fun showText(text: String)
}

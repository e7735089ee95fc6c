/*
 * Declares start/stop, enabled-state, reset, counter and cancel hooks for implementers.
 */
package app.passcode.callbacks

interface DialogActions {

    fun onStart()

    fun onStop()

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean

    fun reset()

    fun getCount(): Int

    fun onCancel()
}

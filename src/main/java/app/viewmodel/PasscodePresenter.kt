/*
 * Declares the passcode settings contract: two read-only flags and a setter for the enabled flag.
 */
package app.viewmodel

interface PasscodePresenter {
    val isPasscodeEnabled: Boolean
    val isPasscodeSet: Boolean
    fun setPasscodeEnabled(isChecked: Boolean)
}

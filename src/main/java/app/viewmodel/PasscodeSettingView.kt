/*
 * Declares the single callback the passcode presenter uses to refresh the screen after the enabled
 * flag changes.
 */
package app.viewmodel

import app.ui.ActivityWindowHandler

interface PasscodeSettingView
    : ActivityWindowHandler {
    fun updatePasscodeView()
}

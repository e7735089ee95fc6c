/*
 * View contract driven by the IDP login presenter: progress display, string lookup, navigation to
 * device setup or main, and the login error dialogs, on top of the inherited interfaces.
 */
package login

import androidx.annotation.StringRes
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

/**
 * IDPログイン画面のView
 */

interface LoginIdpView : ErrorDialogs, ActivityWindowHandler {
    fun showProgress()
    fun hideProgress()
    fun getStringResource(@StringRes resId: Int): String
    fun showWarning()
    fun showDeviceSetup()
    fun navigateToMain()
    fun showIpAddressRejected()
    fun showLoginError()
    fun showErrorDialog(titleResId: Int, messageResId: Int)
}

/*
 * Callbacks the login presenter drives: the loading indicator, errors, navigation to the main,
 * agreement or sign-up screen, and string lookup.
 */
package login2

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface LoginView: ActivityWindowHandler, ErrorDialogs {

    fun navigateToMain()

    fun notifyLoginComplete()

    fun showNetworkError()

    fun hideLoading()

    fun showLoading()

    fun openSignUp()

    fun loadString(resId: Int): String

    fun onForgotPassword()

    fun navigateToAgreement()
}

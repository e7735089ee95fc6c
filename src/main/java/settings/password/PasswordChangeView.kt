/*
 * Screen operations the presenter calls: toggling progress and keyboard, showing the loaded
 * policy, success, or separate connection errors for loading and submitting, showing mapped error
 * popups, and closing the screen.
 */
package settings.password

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse

interface PasswordChangeView: ErrorDialogs, ActivityWindowHandler {
    fun finishScreen()
    fun showUserSettings(passwordPolicyResponse: PasswordPolicyResponse)
    fun showErrorPopup(errorPopupMessage: PasswordChangePresenterImpl.ErrorPopupMessage)
    fun showSubmitConnectionError()
    fun showPasswordChangeSuccess()
    fun hideProgress()
    fun hideKeyboard()
    fun showProgress()
    fun showLoadConnectionError()
    fun showUnknownError()
}

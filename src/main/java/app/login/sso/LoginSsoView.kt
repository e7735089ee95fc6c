package app.login.sso

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

/**
 * The screen contract that LoginSsoPresenter drives. It also brings in error dialogs and window
 * handling.
 */
interface LoginSsoView : app.ui.ErrorDialogs, ActivityWindowHandler {

    fun navigateNext()

    fun setDataToDefault()

    fun clearInput()

    fun showLogin()

    fun hideLoading()

    fun showLoading()

    fun getResourceString(resId: Int): String

    fun onHelpClicked()

    fun onSearchClicked()

    /** Leaves the screen (its close icon, as the back key). */
    fun handleBack()
}

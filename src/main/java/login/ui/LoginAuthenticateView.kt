package login.ui

import app.login.base.AuthConfig
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.UserProfile

interface LoginAuthenticateView  : ErrorDialogs, ActivityWindowHandler {
    fun loginWithToken(userProfile: UserProfile?, authMethod: AuthConfig?)

    /**
     * 管理アカウントでログイン
     */
    fun showManagedLogin()
    fun loginWithPasscode(user: UserProfile?, authMethod: AuthConfig?)
    fun loginWithCertificate(userProfile: UserProfile?, authMethod: AuthConfig?)

    /**
     * 進捗dialogを表示する
     */
    fun showProgress()

    /**
     * 進捗dialogを閉じる
     */
    fun hideProgress()
    /**
     * isShowUserName is true when either stored account value was empty at load; isSso when the
     * server offers the Microsoft-account (O365) sign-in.
     */
    fun loginWithUserInfo(user: UserProfile?, isShowUserName: Boolean, isSso: Boolean)
    fun showLoginDisabled()
    fun showInvalidBaseUrl()

    /**
     * ログイン画面を表示する
     */
    fun showLoginScreen()
    /**
     * validationState is a non-zero code from validateInputs, from 1 to 4.
     */
    fun showInputError(validationState: Int)
    fun showSettingsPrompt()
    fun showLoginFailure()
}

/*
 * Drives the password change screen by loading the password policy, checking the form from the
 * view's labels and submitting the change. Which request is submitted depends on isInitialChange,
 * and the outcome is turned into view calls. Every request shows progress first and hides it on
 * both success and error. Each subscription goes into one CompositeDisposable that onStop clears,
 * so results that arrive later no longer reach the view.
 */
package settings.password

import androidx.annotation.StringRes
import app.api.ApiException
import app.repository.UserDataRepository
import app.rx.ApiObserver
import app.ui.isIpAddressRejected
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.request.InitialPasswordRequest
import com.dalmenex.v2.data.source.remote.request.PasswordChangeRequest
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * For the password change (PUT /settings/user/password), or with isInitialChange for the forced
 * initial-password screen (PUT /password/initialChange, which takes only the new password twice).
 */
class PasswordChangePresenterImpl(
    private val settingPasswordChangeView: PasswordChangeView,
    private val userRepository: UserDataRepository,
    private val isInitialChange: Boolean = false
) : PasswordChangePresenter {

    companion object {
        private val TAG = this.javaClass.name
    }

    private val disposables = CompositeDisposable()

    override fun onStop() {
        // clear disposes pending requests but keeps the container usable, so fetchSettings or
        // changePassword can subscribe again after a restart.
        disposables.clear()
        // Hiding progress here matters because a disposed request never reaches onSuccess or
        // onError, which would otherwise hide it.
        settingPasswordChangeView.hideProgress()
    }

    override fun fetchSettings() {
        settingPasswordChangeView.showProgress()
        val disposable = userRepository.getAppConfig()
            .subscribeWith(object : ApiObserver<PasswordPolicyResponse>() {
                override fun onSuccess(result: PasswordPolicyResponse) {
                    settingPasswordChangeView.hideProgress()
                    settingPasswordChangeView.showUserSettings(result)
                }

                override fun onError(error: ApiException) {
                    settingPasswordChangeView.hideProgress()
                    // A rejected IP address gets the dedicated connection error; every other
                    // failure gets the generic unknown error.
                    if (error.isIpAddressRejected()) {
                        settingPasswordChangeView.showLoadConnectionError()
                    } else {
                        settingPasswordChangeView.showUnknownError()
                    }
                }

                override fun onStart() {
                    super.onStart()
                }
            })
        disposables.add(disposable)
    }

    override fun getShakeAmount(passwordLength: Int, repeatedPasswordLength: Int): Float {
        // Compares lengths only: lengths 8 and 7 give 4.0f, while 8 and 8 give 0.0f.
        return if (passwordLength != repeatedPasswordLength) 4.0f else 0.0f
    }

    override fun isFormValid(
        nowPasswordErrorLabel: String,
        nowPasswordLabel: String,
        newPasswordErrorLabel: String,
        newPasswordLabel: String,
        newPasswordRepeatErrorLabel: String,
        newPasswordRepeatLabel: String
    ): Boolean {
        // True only when all three error labels are empty and all three input labels are filled; a
        // single non-empty error label makes it false.
        return nowPasswordErrorLabel.isEmpty() && nowPasswordLabel.isNotEmpty()
                && newPasswordErrorLabel.isEmpty() && newPasswordLabel.isNotEmpty()
                && newPasswordRepeatErrorLabel.isEmpty() && newPasswordRepeatLabel.isNotEmpty()
    }

    override fun changePassword(nowPassword: String, newPassword: String, newPasswordRepeat: String) {
        settingPasswordChangeView.showProgress()
        // Built in both modes, because onSuccess reads the new password from it even when the
        // initial-change request is the one sent.
        val request = PasswordChangeRequest(
            oldPassword = nowPassword,
            newPassword = newPassword,
            confirmNewPassword = newPasswordRepeat
        )
        // In initial mode only the new password and its repeat are sent, and nowPassword is
        // ignored.
        val call = if (isInitialChange) {
            userRepository.sendCallSignal(InitialPasswordRequest(newPassword, newPasswordRepeat))
        } else {
            userRepository.endCall(request)
        }
        val disposable = call
            .subscribeWith(object : ApiObserver<BaseErrorResponse>() {
                override fun onSuccess(result: BaseErrorResponse) {
                    settingPasswordChangeView.hideProgress()
                    // Stores the new password in the repository after the server accepts it, in
                    // either mode.
                    userRepository.setPassword(request.newPassword)
                    settingPasswordChangeView.showPasswordChangeSuccess()
                }

                override fun onError(error: ApiException) {
                    settingPasswordChangeView.hideProgress()
                    if (error.isIpAddressRejected()) {
                        settingPasswordChangeView.showSubmitConnectionError()
                    } else {
                        // A missing error response or error code reaches the else branch of
                        // toErrorPopupMessage and shows the unknown-error popup.
                        settingPasswordChangeView.showErrorPopup(toErrorPopupMessage(error.errorResponse?.errorCode))
                    }
                }

                override fun onStart() {
                    super.onStart()
                }
            })
        // Runs right after subscribing, before the result arrives.
        settingPasswordChangeView.hideKeyboard()
        disposables.add(disposable)
    }

    override fun onBackClicked() {
        settingPasswordChangeView.finishScreen()
    }

    private fun toErrorPopupMessage(code: String?): ErrorPopupMessage {
        // Maps a server error code to popup text and button; for example, "SAME_OLD_PASSWORD"
        // gives the same-as-old titles with an OK button and isBack false.
        return when (code) {
            "OLD_PASSWORD_NOT_MATCH" -> ErrorPopupMessage(
                R.string.error_old_password_not_match_title,
                R.string.error_old_password_not_match_message,
                android.R.string.ok,
                false
            )
            "SAME_OLD_PASSWORD" -> ErrorPopupMessage(
                R.string.error_same_as_old_password_title,
                R.string.error_same_as_old_password_message,
                android.R.string.ok,
                false
            )
            "USER_SETTINGS_PERMISSION_FAILURE" -> ErrorPopupMessage(
                R.string.error_not_change_settings_title,
                R.string.error_not_change_settings_message,
                R.string.go_to_top,
                true
            )
            "SAME_ACCOUNT_ID" -> ErrorPopupMessage(
                R.string.error_same_as_old_account_id_title,
                R.string.error_same_as_old_account_id_message,
                android.R.string.ok,
                false
            )
            else -> ErrorPopupMessage(
                R.string.error_unknown_title,
                R.string.error_unknown_message,
                android.R.string.ok,
                false
            )
        }
    }

    /**
     * Holds string resource ids for the popup; among the mapped codes, isBack is true only for
     * USER_SETTINGS_PERMISSION_FAILURE, which also uses the go_to_top button.
     */
    data class ErrorPopupMessage(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val buttonText: Int,
        val isBack: Boolean
    )
}

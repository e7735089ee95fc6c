/*
 * Contract between the password change screen and its logic: loading settings, checking the form,
 * submitting the change, feedback shake amount, navigation and stopping pending work.
 */
package settings.password

interface PasswordChangePresenter {
    fun onStop()
    fun fetchSettings()
    fun getShakeAmount(passwordLength: Int, repeatedPasswordLength: Int): Float
    fun isFormValid(
        nowPasswordErrorLabel: String,
        nowPasswordLabel: String,
        newPasswordErrorLabel: String,
        newPasswordLabel: String,
        newPasswordRepeatErrorLabel: String,
        newPasswordRepeatLabel: String
    ): Boolean
    fun changePassword(nowPassword: String, newPassword: String, newPasswordRepeat: String)

    fun onBackClicked()
}

/*
 * Implements PasscodePresenter by reading isPasscodeSet from the user profile's touchId and
 * isPasscodeEnabled from the settings repository's isPhi. Setting the enabled flag first stores it
 * through setBool14 and only then asks the view to update, so the stored value is written before
 * the redraw is requested.
 */
package app.viewmodel

import app.repository.AccountRepository2
import app.repository.UserDataRepository

class PasscodeSettingPresenter(
    private val passcodeSettingView: PasscodeSettingView,
    private val settingRepository: AccountRepository2,
    private val userRepository: UserDataRepository
) : PasscodePresenter {

    override val isPasscodeSet: Boolean
        get() = userRepository.profile.touchId

    override fun setPasscodeEnabled(isChecked: Boolean) {
        settingRepository.setBool14(isChecked)
        passcodeSettingView.updatePasscodeView()
    }

    override val isPasscodeEnabled: Boolean
        get() = settingRepository.isPhi
}

package app.settings.notification

import app.model.enums.Alignment
import app.repository.AccountRepository2
import app.repository.UserDataRepository

/**
 * Presenter for the notification settings screen.
 */
class SettingNotificationPresenter(
    private val settingNotificationView: SettingNotificationView,
    private val settingRepository: AccountRepository2,
    private val userRepository: UserDataRepository,
) {

    /**
     * Returns whether popup is enabled.
     */
    fun isPopupEnabled(): Boolean = settingRepository.isMu

    /**
     * Returns whether sound is enabled.
     */
    fun isSoundEnabled(): Boolean = settingRepository.isIota

    /**
     * Returns whether vibration is enabled.
     */
    fun isVibrationEnabled(): Boolean = settingRepository.isAlpha

    /**
     * Returns the current popup duration.
     */
    fun getPopupDuration(): Long = settingRepository.stamp

    /**
     * Returns the current popup delay.
     */
    fun getPopupDelay(): Long = settingRepository.gamma

    /**
     * Returns whether SP call settings are enabled for the current user.
     */
    fun isPbxApiUser(): Boolean = userRepository.profile.spCallSettings

    /**
     * All values are written before the view is notified, so notifySettingsSaved always follows a
     * complete save. isChecked2 goes to the same setBool10 flag that checkPbxApiState forces off.
     */
    fun saveSettings(
        isChecked1: Boolean,
        isChecked2: Boolean,
        popupPosition: Alignment,
        popupPositionChange: Boolean,
        popupTimer: Long,
        popupTimePicker: Long,
    ) {
        settingRepository.setXi(isChecked1)
        settingRepository.setBool10(isChecked2)
        settingRepository.setMode(popupPosition)
        settingRepository.setBool7(popupPositionChange)
        settingRepository.setCount(popupTimer)
        settingRepository.setStamp(popupTimePicker)
        settingNotificationView.notifySettingsSaved()
    }

    /**
     * Needs both pbxApiAvailable and callControlMode "PBX_API". Otherwise the option is hidden,
     * and its stored flag is cleared so it cannot stay on unseen.
     */
    fun checkPbxApiState() {
        if (userRepository.profile.pbxApiAvailable && userRepository.profile.callControlMode == "PBX_API") {
            settingNotificationView.setPbxApiVisible(true)
        } else {
            settingNotificationView.setPbxApiVisible(false)
            settingRepository.setBool10(false)
        }
    }

    /**
     * Popup settings are shown only while isMu is set, the same flag isPopupEnabled reports.
     */
    fun updatePopupState() {
        if (settingRepository.isMu) {
            settingNotificationView.showPopupSettings(true)
        } else {
            settingNotificationView.hidePopupSettings()
        }
    }
}

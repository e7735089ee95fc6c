package app.settings.notification

import app.ui.ActivityWindowHandler

/**
 * View contract for the notification settings screen.
 */
interface SettingNotificationView : ActivityWindowHandler {

    /**
     * Shows popup settings.
     */
    fun showPopupSettings(isSp: Boolean)

    /**
     * Hides popup settings.
     */
    fun hidePopupSettings()

    /**
     * Notifies view that settings were saved.
     */
    fun notifySettingsSaved()

    /**
     * Called with false whenever the user is not in PBX_API call control mode; see
     * checkPbxApiState.
     */
    fun setPbxApiVisible(visible: Boolean)
}

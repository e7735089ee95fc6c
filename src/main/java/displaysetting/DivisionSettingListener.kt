package displaysetting

import com.dalmenex.v2.data.model.DisplayDivisionSetting

/**
 * Receives the display filter chosen for the division list.
 */
interface DivisionSettingListener {

    /** changed is true when a check status changed, false when the filter was confirmed. */
    fun onDisplaySettingsChanged(
        displayType: String?,
        displayDivisionSettings: List<DisplayDivisionSetting>?,
        changed: Boolean,
    )
}

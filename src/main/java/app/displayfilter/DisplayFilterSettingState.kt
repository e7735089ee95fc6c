/*
 * Stores the display type, the division settings and three callbacks, and fixes two flags from the
 * first two values at construction.
 */
package app.displayfilter

import com.dalmenex.v2.data.model.DisplayDivisionSetting

internal data class DisplayFilterSettingState(
    val displayType: String,
    val displayDivisionSettings: List<DisplayDivisionSetting>,
    val updateDisplayType: (String) -> Unit,
    val toggleEnableDivision: (Long) -> Unit,
    val updateEnableIfOneDivision: (String) -> Unit
) {

    /**
     * Example: displayType "ALL" with an empty list gives true; any other type needs at least one
     * division with isEnabled set.
     */
    val anyDivisionEnabled: Boolean = (displayType == "ALL" || displayDivisionSettings.any { it.isEnabled })
    val multipleDivisions: Boolean = (displayDivisionSettings.size > 1)
}

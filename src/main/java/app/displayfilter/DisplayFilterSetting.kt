/*
 * Renders a filter panel for choosing between the "ALL" and "OWN_DIVISION" display types, with
 * per-division checkboxes when the state reports several divisions. The public composable builds a
 * remembered DisplayFilterSettingState from its arguments, maps UI events to AnalyticsLogManager
 * calls, and passes everything to the content composable. The content draws rows from the state
 * and calls the state's lambdas on taps. Those lambdas write into two MutableStates, which
 * rebuilds the state object and triggers recomposition. Edits stay local until the update button,
 * or a tap outside the panel, hands the current type and division list to the caller.
 */
package app.displayfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DisplayDivisionSetting

@Composable
fun DisplayFilterSetting(
    displayType: String,
    displayDivisionSettings: List<DisplayDivisionSetting>,
    onClickUpdateButton: (newDisplayType: String, newDisplayDivisionSettings: List<DisplayDivisionSetting>) -> Unit,
    onDisplayTypeChanged: (newDisplayType: String, newDisplayDivisionSettings: List<DisplayDivisionSetting>) -> Unit = { _: String, _: List<DisplayDivisionSetting> -> },
) {
    val displayFilterSettingState = rememberDisplayFilterSettingState(
        displayType,
        displayDivisionSettings
    )
    // Only the four events matched below produce a log entry; any other DisplayFilterEvent falls
    // into the empty else branch and is ignored.
    DisplayFilterSettingContent(
        displayFilterSettingState = displayFilterSettingState,
        analyticsLogAction = {
            when (it) {
                DisplayFilterEvent.OnClickUpdate -> {
                    AnalyticsLogManager.log(AnalyticsEvent.ClickUpdateInInternalContactsList)
                }
                DisplayFilterEvent.OnClickCompanyRadioButton -> {
                    AnalyticsLogManager.log(AnalyticsEvent.ClickAllCompanyRadioButton)
                }
                DisplayFilterEvent.OnClickDivisionRadioButton -> {
                    AnalyticsLogManager.log(AnalyticsEvent.ClickAffiliatedDepartmentRadioButton)
                }
                DisplayFilterEvent.OnClickDivisionCheckButton -> {
                    AnalyticsLogManager.log(AnalyticsEvent.ClickAffiliatedDepartmentCheckButton)
                }
                else -> {}
            }
        },
        onClickUpdateButton = onClickUpdateButton,
        onDisplayTypeChanged = onDisplayTypeChanged
    )
}

@Composable
internal fun DisplayFilterSettingContent(
    displayFilterSettingState: DisplayFilterSettingState,
    analyticsLogAction: (DisplayFilterEvent) -> Unit,
    onClickUpdateButton: (newDisplayType: String, newDisplayDivisionSettings: List<DisplayDivisionSetting>) -> Unit,
    onDisplayTypeChanged: (newDisplayType: String, newDisplayDivisionSettings: List<DisplayDivisionSetting>) -> Unit = { _: String, _: List<DisplayDivisionSetting> -> },
) {
    // The outer column fills the screen behind the panel. A tap anywhere outside the inner column
    // reports the current, unconfirmed type and divisions through onDisplayTypeChanged. With null
    // interactionSource and indication, no ripple is drawn.
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.display_filter_background))
            .fillMaxSize()
            .clickable(interactionSource = null, indication = null) {
                onDisplayTypeChanged(
                    displayFilterSettingState.displayType,
                    displayFilterSettingState.displayDivisionSettings
                )
            }
            .padding(bottom = 56.dp)
    ) {
        Column(
            modifier = Modifier
                .shadow(elevation = 3.dp)
                .background(color = colorResource(id = R.color.display_filter_list_background))
                // Consumes taps so they do not reach the outer area
                .clickable(interactionSource = null, indication = null, onClick = {})
        ) {
            // weight(1f, fill = false) sizes the list to its rows but caps it at the space left
            // after the divider and button. A long division list therefore scrolls instead of
            // pushing the update button out of view.
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                item {
                    // Both calls write to MutableStates captured by the lambdas, so they work back
                    // to back even though the state object they came from is replaced after the
                    // first write.
                    radioButtonRow(
                        Modifier.fillMaxWidth(),
                        stringResource(id = R.string.display_filter_all_company),
                        displayFilterSettingState.displayType == "ALL",
                        onClick = {
                            analyticsLogAction(DisplayFilterEvent.OnClickCompanyRadioButton)
                            displayFilterSettingState.updateDisplayType("ALL")
                            displayFilterSettingState.updateEnableIfOneDivision("ALL")
                        }
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = colorResource(id = R.color.D9D9D9)
                    )
                    // The extra positional argument is true whenever "OWN_DIVISION" is not the
                    // current selection.
                    radioButtonRow(
                        Modifier.fillMaxWidth(),
                        stringResource(id = R.string.display_filter_own_division),
                        displayFilterSettingState.displayType == "OWN_DIVISION",
                        displayFilterSettingState.displayType != "OWN_DIVISION",
                        onClick = {
                            analyticsLogAction(DisplayFilterEvent.OnClickDivisionRadioButton)
                            displayFilterSettingState.updateDisplayType("OWN_DIVISION")
                            displayFilterSettingState.updateEnableIfOneDivision("OWN_DIVISION")
                        }
                    )
                }
                // Checkbox rows appear only when multipleDivisions is true. Otherwise a single
                // division is kept in step with the radio choice by updateEnableIfOneDivision.
                if (displayFilterSettingState.multipleDivisions) {
                    item {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = colorResource(id = R.color.F7F7F7)
                        )
                    }
                    // Rows are keyed by divisionId, so ids must be unique within the list because
                    // LazyColumn rejects duplicate keys. Checkboxes respond only while
                    // "OWN_DIVISION" is selected.
                    itemsIndexed(
                        items = displayFilterSettingState.displayDivisionSettings,
                        key = { _: Int, divisionSetting: DisplayDivisionSetting ->
                            divisionSetting.divisionId
                        },
                        itemContent = { index: Int, item: DisplayDivisionSetting ->
                            CheckBoxRow(
                                modifier = Modifier.fillMaxWidth(),
                                text = item.divisionName,
                                enabled =  displayFilterSettingState.displayType == "OWN_DIVISION",
                                checked = item.isEnabled,
                                onClick = {
                                    analyticsLogAction(DisplayFilterEvent.OnClickDivisionCheckButton)
                                    displayFilterSettingState.toggleEnableDivision(item.divisionId)
                                }
                            )
                            if (index < displayFilterSettingState.displayDivisionSettings.lastIndex) {
                                // Dividers go only between rows: with three divisions, indices 0
                                // and 1 get one, and index 2 (lastIndex) does not.
                                HorizontalDivider(
                                    modifier = Modifier.padding(start = 32.dp),
                                    color = colorResource(id = R.color.D9D9D9)
                                )
                            }
                        }
                    )
                }
            }

            HorizontalDivider(
                color = colorResource(id = R.color.D9D9D9)
            )

            val buttonModifier = Modifier
                .padding(16.dp)
            // The button is disabled while the state reports no enabled division. On tap it logs
            // first and then passes the edited type and list to onClickUpdateButton.
            updateButton(
                modifier = buttonModifier,
                enabled = displayFilterSettingState.anyDivisionEnabled,
                onClick = {
                    analyticsLogAction(DisplayFilterEvent.OnClickUpdate)
                    onClickUpdateButton(
                        displayFilterSettingState.displayType,
                        displayFilterSettingState.displayDivisionSettings
                    )
                }
            )
        }
    }
}

/**
 * Holds the editable copies of the type and divisions, and exposes them as a read-only snapshot
 * plus lambdas that write back into them.
 */
@Composable
private fun rememberDisplayFilterSettingState(
    displayType: String,
    displayDivisionSettings: List<DisplayDivisionSetting>
): DisplayFilterSettingState {

    // These values are taken only on first composition. Later calls with a different displayType
    // or displayDivisionSettings do not reset them.
    val displayTypeState = remember { mutableStateOf(displayType) }
    val displayDivisionSettingsState = remember { mutableStateOf(displayDivisionSettings) }
    // The state is keyed on both current values, so every write through the lambdas yields a fresh
    // DisplayFilterSettingState whose fields match the new values.
    return remember(displayTypeState.value, displayDivisionSettingsState.value) {
        DisplayFilterSettingState(
            displayTypeState.value,
            displayDivisionSettingsState.value,
            updateDisplayType = {
                displayTypeState.value = it
            },
            toggleEnableDivision = { divisionId->
                displayDivisionSettingsState.value.find { it.divisionId == divisionId }?.let { division ->
                    displayDivisionSettingsState.value = displayDivisionSettingsState
                        .value
                        .map {
                            // Only entries with the matching id are replaced, and the order and
                            // all other entries are kept. An unknown id makes find return null, so
                            // nothing changes. If ids repeat, each match receives the flipped copy
                            // of the first match.
                            if (it.divisionId == divisionId) {
                                // For example, a division with isEnabled = true becomes false, and
                                // a second tap turns it back to true.
                                division.copy(isEnabled = !division.isEnabled)
                            } else it
                        }
                }
            },
            updateEnableIfOneDivision = { updateDisplayType -> // 全社一括表示<->所属部署一括表示が切り替わったときに所属する部署が1つの場合、部署単位の有効/無効も一括に
                if (displayDivisionSettingsState.value.count() > 1) return@DisplayFilterSettingState

                displayDivisionSettingsState.value.lastOrNull()?.let { currentDivision ->
                    displayDivisionSettingsState.value = displayDivisionSettingsState
                        .value
                        .map {
                            // The guard above has already returned from the lambda when there are
                            // two or more divisions, so this map rewrites at most one entry. With
                            // one division, "OWN_DIVISION" gives isEnabled = true and "ALL" gives
                            // false. An empty list skips this block because lastOrNull returns
                            // null.
                            currentDivision.copy(isEnabled = updateDisplayType == "OWN_DIVISION")
                        }
                }
            }
        )
    }
}

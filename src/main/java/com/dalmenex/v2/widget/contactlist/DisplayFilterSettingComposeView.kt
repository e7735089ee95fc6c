/*
 * Hosts the DisplayFilterSetting composable inside a classic Android view. It feeds the composable
 * a display type and a list of division settings, and reports edits back through callback. Both
 * inputs are held in Compose MutableState, so assigning either property from view code recomposes
 * Content. Nothing is drawn until both hold non-null values.
 */
package com.dalmenex.v2.widget.contactlist

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import app.displayfilter.DisplayFilterSetting
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import displaysetting.DivisionSettingListener
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

class DisplayFilterSettingComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        val displayType = this.displayType ?: return
        val displayDivisionSettings = this.displayDivisionSettings ?: return

        // The update button reports its values with true as the last argument, and the trailing
        // lambda reports other changes with false; with callback null, both are dropped.
        DisplayFilterSetting(
            displayType = displayType,
            displayDivisionSettings = displayDivisionSettings,
            onClickUpdateButton = { newDisplayType, newDisplayDivisionSettings ->
                callback?.onDisplaySettingsChanged(newDisplayType, newDisplayDivisionSettings, true)
            }
        ) { displayType, displayDivisionSettings ->
            callback?.onDisplaySettingsChanged(displayType, displayDivisionSettings, false)
        }
    }

    ////// データ
    // 表示区分の設定
    private val displayDivisionSettingsState: MutableState<List<DisplayDivisionSetting>?> = mutableStateOf(
        null
    )
    /**
     * Setting this writes the backing state that Content reads, which makes Compose redraw the
     * filter.
     */
    var displayDivisionSettings: List<DisplayDivisionSetting>?
        get() = displayDivisionSettingsState.value
        set(value) {
            displayDivisionSettingsState.value = value
        }

    // 表示形式
    private val displayTypeState: MutableState<String?> = mutableStateOf(
        null
    )
    var displayType: String?
        get() = displayTypeState.value
        set(value) {
            displayTypeState.value = value
        }

    //// コールバック
    var callback: DivisionSettingListener? = null
}

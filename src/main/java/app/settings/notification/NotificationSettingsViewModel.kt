package app.settings.notification

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What fragment_setting_notification binds to: the popup switches, the display time and delay,
 * the position label and the rows' callbacks.
 */
interface NotificationSettingsViewModel {
    val startTime: ObservableField<Long>
    val endTime: ObservableField<Long>
    val isAutoReply: ObservableBoolean
    val isVibrate: ObservableBoolean
    val isSoundOn: ObservableBoolean
    val isEnabled: ObservableBoolean
    val label: ObservableField<String>

    fun onClickAction()

    fun onSwitchChanged(button: CompoundButton, checked: Boolean)

    fun onItemClick(view: View)
}

package settings

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean

/**
 * What the settings layouts bind to. The settings list (fragment_setting) reads the row flags,
 * the tenth title and the two click callbacks; a settings row (fragment_pass_code_setting) reads
 * the title/actions/checked/switch flags and its three callbacks. Each screen overrides the part
 * its layout binds; a null observable hides its row.
 */
interface SettingsViewModel {

    val secondSettingAltTitle: ObservableBoolean? get() = null
    val thirdSettingVisible: ObservableBoolean? get() = null
    val sixthSettingVisible: ObservableBoolean? get() = null
    val seventhSettingVisible: ObservableBoolean? get() = null
    val ninthSettingVisible: ObservableBoolean? get() = null
    val tenthSettingVisible: ObservableBoolean? get() = null
    val thirteenthSettingVisible: ObservableBoolean? get() = null
    val fourteenthSettingVisible: ObservableBoolean? get() = null
    val fifteenthSettingVisible: ObservableBoolean? get() = null
    val tenthSettingTitle: String? get() = null

    fun onAvatarClick() {}

    fun onSettingClick(view: View) {}

    val titleVisible: ObservableBoolean? get() = null
    val actionsVisible: ObservableBoolean? get() = null
    val checked: ObservableBoolean? get() = null
    val switchEnabled: ObservableBoolean? get() = null

    fun onIconClick() {}

    fun onActionClick(view: View) {}

    fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {}
}

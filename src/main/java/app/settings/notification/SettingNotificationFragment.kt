package app.settings.notification

import com.dalmenex.v2.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseFragment
import app.dialog.DelayDialog
import app.dialog.HoldTimeDialog
import app.dialog.PopupPositionDialog
import app.model.enums.Alignment
import app.repository.AccountRepository2
import app.repository.UserDataRepository
import app.ui.binding.SettingNotificationBinding

/**
 * Incoming-call popup settings (fragment_setting_notification): popup on/off, sound, vibration,
 * how long it stays (HoldTimeDialog), its delay (DelayDialog), its position (PopupPositionDialog)
 * and, for PBX_API users, the PBX option. Every change is saved at once.
 */
class SettingNotificationFragment : BaseFragment(), SettingNotificationView, NotificationSettingsViewModel,
    DelayDialog.DelayListener, HoldTimeDialog.HoldTimeListener, PopupPositionDialog.PositionListener {

    private lateinit var binding: SettingNotificationBinding
    private lateinit var presenter: SettingNotificationPresenter
    private var position = Alignment.TOP

    override val startTime = ObservableField<Long>()
    override val endTime = ObservableField<Long>()
    override val isAutoReply = ObservableBoolean()
    override val isVibrate = ObservableBoolean()
    override val isSoundOn = ObservableBoolean()
    override val isEnabled = ObservableBoolean()
    override val label = ObservableField<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = SettingNotificationPresenter(this, AccountRepository2.getInstance(), UserDataRepository.getInstance())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_notification, container, false)
        // The presenter's vibration and sound getters read the flags save stores from the popup and PBX switches
        // (isAlpha, isIota); the page keeps no sound or vibration value. Its popup getter reads the call-history flag
        // (isMu) that save's fourth value stores, which the page shows nowhere and passes back as it is.
        isEnabled.set(presenter.isVibrationEnabled())
        isAutoReply.set(presenter.isSoundEnabled())
        // The presenter's two getters read the other's value (getPopupDuration the delay, getPopupDelay the
        // hold time, as the popup service takes them); save stores startTime as the hold time, endTime as the delay.
        startTime.set(presenter.getPopupDelay())
        endTime.set(presenter.getPopupDuration())
        position = AccountRepository2.getInstance().omega ?: Alignment.TOP // the position the popup service reads
        label.set(getString(position.textRes))
        binding.setViewModel(this)
        presenter.checkPbxApiState()
        presenter.updatePopupState()
        return binding.root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        applyTheme(requireActivity())
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private fun save() {
        presenter.saveSettings(
            isEnabled.get(),
            isAutoReply.get(),
            position,
            presenter.isPopupEnabled(),
            endTime.get() ?: 0L,
            startTime.get() ?: 0L,
        )
    }

    override fun onClickAction() {
        val dialog = PopupPositionDialog.newInstance(position)
        dialog.setListener(this)
        dialog.show(parentFragmentManager, PopupPositionDialog::class.java.name)
    }

    override fun onSwitchChanged(button: CompoundButton, checked: Boolean) {
        when (button) {
            binding.enabledSwitch -> isEnabled.set(checked)
            binding.vibrateSwitch -> isVibrate.set(checked)
            binding.autoReplySwitch -> isAutoReply.set(checked)
        }
        save()
    }

    override fun onItemClick(view: View) {
        when (view) {
            binding.startTimeRow -> {
                val dialog = HoldTimeDialog.newInstance(startTime.get() ?: 0L)
                dialog.setListener(this)
                dialog.show(parentFragmentManager, HoldTimeDialog::class.java.name)
            }
            binding.endTimeRow -> {
                val dialog = DelayDialog.newInstance(endTime.get() ?: 0L)
                dialog.setListener(this)
                dialog.show(parentFragmentManager, DelayDialog::class.java.name)
            }
            binding.firstToggleRow -> {
                isSoundOn.set(!isSoundOn.get())
                save()
            }
            binding.secondToggleRow -> {
                isVibrate.set(!isVibrate.get())
                save()
            }
        }
    }

    override fun onHoldTimeSelected(holdTime: Long) {
        startTime.set(holdTime)
        save()
    }

    override fun onDelaySelected(delay: Long) {
        endTime.set(delay)
        save()
    }

    override fun onPositionSelected(alignment: Alignment) {
        position = alignment
        label.set(getString(alignment.textRes))
        save()
    }

    override fun showPopupSettings(isSp: Boolean) {
        binding.firstToggleRow.visibility = View.VISIBLE
        binding.secondToggleRow.visibility = View.VISIBLE
    }

    override fun hidePopupSettings() {
        binding.firstToggleRow.visibility = View.GONE
        binding.secondToggleRow.visibility = View.GONE
    }

    override fun notifySettingsSaved() {
        presenter.updatePopupState()
    }

    override fun setPbxApiVisible(visible: Boolean) {
        binding.autoReplySwitch.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            isAutoReply.set(false)
        }
    }
}

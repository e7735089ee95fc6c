/*
 * Runs a two-step PIN setup: onClick dispatches keypad presses to append, delete or submit.
 * confirmingFlag selects whether firstPin or secondPin is being edited, and dotsDisplay mirrors it
 * as mask strings. A matching confirmation is saved through AccountRepository2.setName, after
 * which the screen finishes or first shows a lock prompt picked by a stored preference.
 */
package com.dalmenex.v2.screen.passcode

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseActivity
import app.repository.AccountRepository2
import app.repository.UserDataRepository
import app.ui.binding.SettingPassCodeBinding
import app.util.DialogHelper
import com.dalmenex.pacd.Manager.PassCodeManager
import com.dalmenex.v2.R
import preferences.AppPreferences

class SettingPassCodeActivity : BaseActivity() {
    /**
     * False while the first PIN is typed and true while it is being confirmed; every digit, delete
     * and submit acts on the PIN this selects.
     */
    @JvmField
    var confirmingFlag: ObservableBoolean = ObservableBoolean()
    /**
     * Set after a failed confirmation and cleared by the next digit press.
     */
    @JvmField
    var mismatchFlag: ObservableBoolean = ObservableBoolean()
    /**
     * Grows by one dotMask per typed digit of the PIN being edited and is cleared when the step
     * changes.
     */
    @JvmField
    var dotsDisplay: ObservableField<String> = ObservableField("")
    private lateinit var dotMask: String

    private lateinit var settingRepository: AccountRepository2

    private var firstPin: String = ""
    private var secondPin: String = ""

    /**
     * Read from the stored preferences on each access; showLockPrompt acts only on the values 0
     * and 11.
     */
    private val passCodeMode: Int
        get() = AppPreferences.getInstance(this).getInt(15)

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<SettingPassCodeBinding>(this, R.layout.activity_setting_pass_code)

        // Without this extra, allowBack stays false and back presses are ignored.
        if (intent.hasExtra("ARG_IS_SETTING")) {
            allowBack.set(intent.getBooleanExtra("ARG_IS_SETTING", false))
        }

        settingRepository = AccountRepository2.getInstance()

        dotMask = getString(R.string.login_passcode_mask)

        binding.setActivity(this)
    }

    /**
     * Drops the active PIN's last digit and cuts the display to as many characters as digits
     * remain. For example, firstPin 123 becomes 12 and the display keeps its first 2 characters; a
     * PIN of one or zero digits is reset together with the display.
     */
    private fun deleteLastDigit() {
        if (!confirmingFlag.get()) {
            if (firstPin.length <= 1) {
                dotsDisplay.set("")
                firstPin = ""
            } else {
                firstPin = firstPin.substring(0, firstPin.length - 1)
                dotsDisplay.set(dotsDisplay.get()?.substring(0, firstPin.length) ?: "")
            }
        } else {
            if (secondPin.length <= 1) {
                dotsDisplay.set("")
                secondPin = ""
            } else {
                secondPin = secondPin.substring(0, secondPin.length - 1)
                dotsDisplay.set(dotsDisplay.get()?.substring(0, secondPin.length) ?: "")
            }
        }
    }

    /**
     * Checks run in order on the active PIN: first for empty, then for fewer than 4 digits, each
     * showing a dialog and changing nothing. For example, firstPin 1234 passes and moves to
     * confirmation; a secondPin of 1235 then sets mismatchFlag and restarts from an empty first
     * PIN.
     */
    private fun submitPin() {
        if ((!confirmingFlag.get() && firstPin.isEmpty()) || (confirmingFlag.get() && secondPin.isEmpty())) {
            DialogHelper.createPositiveDialogCancelable(this, R.string.alert_title, R.string.msg_enter_pin, R.string.btn_ok,
                    { dialog: DialogInterface, i: Int ->
                        dismissEmptyPinDialog(dialog, i)
                    }, false)
            return
        }

        if ((!confirmingFlag.get() && firstPin.length < 4) || (confirmingFlag.get() && secondPin.length < 4)) {
            DialogHelper.createPositiveDialogCancelable(this, R.string.alert_title, R.string.msg_enter_pin_4, R.string.btn_ok,
                    { dialog: DialogInterface, i: Int ->
                        dismissShortPinDialog(dialog, i)
                    }, false)
            return
        }

        if (!confirmingFlag.get()) {
            confirmingFlag.set(true)
            dotsDisplay.set("")
        } else {
            if (firstPin != secondPin) {
                mismatchFlag.set(true)
                dotsDisplay.set("")
                firstPin = ""
                secondPin = ""
                confirmingFlag.set(false)
                return
            }
            // Reached only when both entries match; the saved dialog then decides how the screen
            // closes.
            settingRepository.setName(firstPin)
            DialogHelper.createOkDialogCancelable(this, null, getString(R.string.alert_message_set_pin),
                    { dialog: DialogInterface, i: Int -> onPinSavedDialogClick(this, dialog, i) }, false)
        }

    }

    private fun dismissShortPinDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun dismissEmptyPinDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * Launched with ARG_IS_SETTING true, the screen closes at once. Otherwise it closes now only
     * if showLockPrompt shows no dialog, or else when that dialog is clicked.
     */
    private fun onPinSavedDialogClick(activity: SettingPassCodeActivity, dialogInterface: DialogInterface, i: Int) {
        PassCodeManager.getManager().checkEnabled = false
        if (activity.intent.getBooleanExtra("ARG_IS_SETTING", false)) {
            activity.finish()
        } else {
            if (!activity.showLockPrompt()) {
                activity.finish()
            }
        }
    }

    /**
     * Any digit press hides the mismatch state first; each PIN is capped at 10 digits, so an
     * eleventh press is ignored.
     */
    private fun appendDigit(digit: String) {
        if (mismatchFlag.get()) {
            mismatchFlag.set(false)
        }

        if (confirmingFlag.get()) {
            if (secondPin.length >= 10) {
                return
            } else {
                dotsDisplay.set(dotsDisplay.get() + dotMask)
                secondPin += digit
            }
        } else {
            if (firstPin.length >= 10) {
                return
            } else {
                dotsDisplay.set(dotsDisplay.get() + dotMask)
                firstPin += digit
            }
        }
    }

    /**
     * Returns true only when a dialog was shown: the profile's passcode must be on and the mode 0
     * or 11, each with its own title and message.
     */
    private fun showLockPrompt(): Boolean {
        val userDataRepository = UserDataRepository.getInstance()
        if (!userDataRepository.profile.passcode) {
            return false
        }

        val msg: Int
        val title: Int
        val passCodeMode = passCodeMode

        when (passCodeMode) {
            0 -> {
                title = R.string.action_lock
                msg = R.string.alert_message_all_lock
                DialogHelper.createPositiveDialog(this, title, msg,
                        R.string.ok, { dialog: DialogInterface, which: Int -> finishOnDialogClick(this, dialog, which) })
                return true
            }
            11 -> {
                title = R.string.action_admin_lock
                msg = R.string.alert_message_admin_lock
                DialogHelper.createPositiveDialog(this, title, msg,
                        R.string.ok, { dialog: DialogInterface, which: Int -> finishOnDialogClick(this, dialog, which) })
                return true
            }
            else -> return false
        }
    }

    private fun finishOnDialogClick(activity: SettingPassCodeActivity, dialogInterface: DialogInterface, i: Int) {
        activity.finish()
    }

    /**
     * Gates both system back and the back button in onClick; the close image calls finish directly
     * and bypasses it.
     */
    @JvmField
    var allowBack = ObservableBoolean()

    override fun onBackPressed() {
        if (!allowBack.get()) {
            return
        }
        super.onBackPressed()
    }


    /**
     * Clears the manager flag even if no PIN was saved.
     */
    override fun onMAMDestroy() {
        PassCodeManager.getManager().checkEnabled = false
        super.onMAMDestroy()
    }

    /**
     * Dispatches by view id; any other id is ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.setting_passcode_clear_btn -> deleteLastDigit()
            R.id.setting_passcode_accept_btn -> submitPin()
            R.id.dialog_close_img -> finish()
            R.id.back_button -> onBackPressed()
            R.id.setting_passcode_zero_btn -> appendDigit("0")
            R.id.setting_passcode_one_btn -> appendDigit("1")
            R.id.setting_passcode_two_btn -> appendDigit("2")
            R.id.setting_passcode_three_btn -> appendDigit("3")
            R.id.setting_passcode_four_btn -> appendDigit("4")
            R.id.setting_passcode_five_btn -> appendDigit("5")
            R.id.setting_passcode_six_btn -> appendDigit("6")
            R.id.setting_passcode_seven_btn -> appendDigit("7")
            R.id.setting_passcode_eight_btn -> appendDigit("8")
            R.id.setting_passcode_nine_btn -> appendDigit("9")
        }
    }

    companion object

}

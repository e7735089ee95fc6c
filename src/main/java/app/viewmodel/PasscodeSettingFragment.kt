package app.viewmodel

import com.dalmenex.v2.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.base.BaseFragment
import app.repository.AccountRepository2
import app.repository.UserDataRepository
import app.ui.binding.SettingsRowBinding
import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity
import settings.SettingsViewModel

/**
 * Pass code setting (fragment_pass_code_setting): the switch for unlocking with biometrics
 * (PassCodeDialog offers them when this flag is on and the tenant allows them, which enables the
 * switch), and the button that opens SettingPassCodeActivity to enter a new code. The lock itself
 * follows the tenant's setting.
 */
class PasscodeSettingFragment : BaseFragment(), PasscodeSettingView, SettingsViewModel {

    private lateinit var binding: SettingsRowBinding
    private lateinit var presenter: PasscodePresenter

    override val titleVisible = ObservableBoolean(true)
    override val actionsVisible = ObservableBoolean(true)
    override val checked = ObservableBoolean()
    override val switchEnabled = ObservableBoolean()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = PasscodeSettingPresenter(this, AccountRepository2.getInstance(), UserDataRepository.getInstance())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_code_setting, container, false)
        binding.setPresenter(this)
        return binding.root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        applyTheme(requireActivity())
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Back from SettingPassCodeActivity the stored state may have changed.
        updatePasscodeView()
    }

    override fun updatePasscodeView() {
        checked.set(presenter.isPasscodeEnabled)
        switchEnabled.set(presenter.isPasscodeSet)
    }

    override fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked == presenter.isPasscodeEnabled) {
            return
        }
        presenter.setPasscodeEnabled(isChecked)
    }

    override fun onActionClick(view: View) {
        openPassCodeSetting()
    }

    override fun onIconClick() {
        dismissFragment()
    }

    private fun openPassCodeSetting() {
        val intent = Intent(requireContext(), SettingPassCodeActivity::class.java)
        intent.putExtra("ARG_IS_SETTING", true)
        startActivity(intent)
    }
}

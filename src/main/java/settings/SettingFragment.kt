package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.dalsatec.DalsaTecSettingFragment
import app.repository.UserDataRepository
import app.destination.DestinationSelectFragment
import app.setting.transfer.TransferFragment
import app.settings.notification.SettingNotificationFragment
import app.ui.binding.SettingsItemsBinding
import app.util.AppHelper
import app.util.LogoutHelper
import app.velromex.VelroMexFragment
import app.viewmodel.PasscodeSettingFragment
import com.dalmenex.v2.R
import ralvirex.RalviRexFragment
import settings.password.PasswordChangeFragment

/**
 * The settings list (fragment_setting), the SETTINGS page of the main screen. Each row opens its
 * settings screen over the main screen (main_fragment_container), as the main screen pushes pages;
 * the last row logs out and returns to the login screen. Rows without a screen stay hidden; the
 * transfer, mobile connect, label and service key rows show only when the user's contract has them.
 */
class SettingFragment : BaseFragment(), SettingsViewModel {

    private lateinit var binding: SettingsItemsBinding

    private val profile = UserDataRepository.getInstance().profile

    // Rows that depend on the user's contract follow the flags of the signed-in user.
    override val thirdSettingVisible = ObservableBoolean(profile.androidTransfer)
    override val sixthSettingVisible = ObservableBoolean(profile.androidRalviRex)
    override val seventhSettingVisible = ObservableBoolean(true)
    override val ninthSettingVisible = ObservableBoolean(profile.userSettingsAvailable)
    override val tenthSettingVisible = ObservableBoolean(profile.paApiAvailable)
    override val fifteenthSettingVisible = ObservableBoolean(true)
    override val tenthSettingTitle: String get() = getString(R.string.settings_item_10_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.setViewModel(this)
        // The binding gives the first row (the incoming-call popup) neither title nor click handler.
        binding.firstSetting.setTextTitle(getString(R.string.settings_item_1_title))
        binding.firstSetting.setOnClickListener(::onSettingClick)
        return binding.root
    }

    override fun onSettingClick(view: View) {
        val screen: Fragment = when (view) {
            binding.firstSetting -> SettingNotificationFragment()
            binding.secondSetting -> PasswordChangeFragment()
            binding.thirdSetting -> TransferFragment()
            binding.fourthSetting -> PasscodeSettingFragment()
            binding.fifthSetting -> VelroMexFragment()
            binding.sixthSetting -> RalviRexFragment()
            binding.seventhSetting -> DalsaTecSettingFragment()
            binding.eighthSetting -> DestinationSelectFragment()
            binding.ninthSetting -> PasyncLabelFragment()
            binding.tenthSetting -> ServiceConnectionKeysFragment()
            binding.fifteenthSetting -> {
                LogoutHelper.logout()
                return
            }
            else -> return
        }
        AppHelper.addFragmentToBackStack(requireActivity().supportFragmentManager, screen, R.id.main_fragment_container, screen.javaClass.name)
    }
}

package login2

import android.content.Intent
import com.dalmenex.v2.screen.main.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.api.ApiException
import app.base.BaseFragment
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.ServerRepository
import app.repository.UserDataRepository
import app.ui.binding.ContactFormBinding2
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.screen.splash.SplashActivity
import com.dalmenex.v2.service.service.GetIbashoMapService
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Password login (LOGIN-PASSWORD): shows the device id, account id and server LoginFragment
 * resolved and asks for the password; after signing in it goes to MainActivity, or back to the
 * splash screen for the terms when the server asks for them.
 */
class LoginNormalFragment : BaseFragment(), LoginView {

    private lateinit var binding: ContactFormBinding2
    private lateinit var presenter: LoginPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_normal, container, false)
        val policy = EnterprisePolicy.getInstance()
        @Suppress("DEPRECATION")
        val user = requireArguments().getParcelable<UserProfile>(ARG_USER)
        presenter = LoginPresenter(
            this,
            UserDataRepository.getInstance(),
            user,
            AccountRepository2.getInstance(),
            PhoneNumberPrefixConfig.create(MAMComponents.get(MAMAppConfigManager::class.java), policy),
            policy,
        )
        presenter.bind()
        binding.setViewModel(presenter)
        return binding.root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun navigateToMain() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.putExtra("EXTRA_KEY_START_IN_APP", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Signed in: the floor maps are fetched and saved on the phone (GetIbashoMapService), and the
     * server's version is read, as the splash screen of a later start reads it (tag search needs it).
     */
    override fun notifyLoginComplete() {
        requireContext().startService(Intent(requireContext(), GetIbashoMapService::class.java))
        CoroutineScope(Dispatchers.IO).launch { ServerRepository.getOrCreate().updateServerVersion() }
    }

    override fun showNetworkError() {
        showNetworkErrorDialog(requireContext())
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showLoading() {
        showProgress()
    }

    /** There is no sign-up on this server; the link stays without action. */
    override fun openSignUp() {
    }

    override fun loadString(resId: Int): String = requireContext().getString(resId)

    /** There is no password reset on this server; the link stays without action. */
    override fun onForgotPassword() {
    }

    /** The terms are shown by the splash screen, which signs in again with what was just stored. */
    override fun navigateToAgreement() {
        val intent = Intent(requireContext(), SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onCodeReceived(code: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(code)
            .setPositiveButton(R.string.w_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    companion object {
        private const val ARG_USER = "ARG_USER"

        @JvmStatic
        fun newInstance(user: UserProfile?): LoginNormalFragment {
            val fragment = LoginNormalFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_USER, user) }
            return fragment
        }
    }
}

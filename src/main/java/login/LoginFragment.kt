package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.api.ApiException
import app.base.BaseFragment
import app.login.base.AuthConfig
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.UserDataRepository
import app.ui.binding.ContactEditBinding10
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserProfile
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager
import login.ui.LoginAuthenticatePresenter
import login.ui.LoginAuthenticateView
import login2.LoginNormalFragment
import sso.SsoLoginFragment

/**
 * First login screen (LOGIN-HOST): the account id, the server host and the SSL switch. The server
 * answers which login methods it has, and the next screen follows from that. It also shows the
 * forced-logout or error state LoginActivity passes in.
 */
class LoginFragment : BaseFragment(), LoginAuthenticateView {

    private lateinit var binding: ContactEditBinding10
    private lateinit var presenter: LoginAuthenticatePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_authenticate, container, false)
        val policy = EnterprisePolicy.getInstance()
        presenter = LoginAuthenticatePresenter(
            this,
            UserDataRepository.getInstance(),
            PhoneNumberPrefixConfig.create(MAMComponents.get(MAMAppConfigManager::class.java), policy),
            AccountRepository2.getInstance(),
            policy,
        )
        presenter.loadInitialState()
        binding.setViewModel(presenter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LOGIN-FORCED: LogoutHelper sends the force-logout action on every logout; only a logout
        // the app forced (logoutWithError) also carries the error flag, the user's own does not.
        val args = requireArguments()
        if (args.getBoolean(ARG_FORCE_LOGOUT, false) && args.getBoolean(ARG_IS_ERROR, false)) {
            showMessage(R.string.login_forced_logout)
        } else if (args.getBoolean(ARG_IS_ERROR, false)) {
            showMessage(R.string.login_error_session)
        }
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        presenter.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // An answer that comes after the screen went (the phone turned) has no screen to update.
        presenter.dispose()
        super.onDestroyView()
    }

    private fun showMessage(@StringRes resId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(resId)
            .setPositiveButton(R.string.w_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun open(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    override fun loginWithToken(userProfile: UserProfile?, authMethod: AuthConfig?) {
        open(LoginIdpFragment.newInstance(userProfile, authMethod, LoginIdpFragment.TYPE_BIZ_D_ACCOUNT))
    }

    override fun showManagedLogin() {
        showMessage(R.string.login_managed_login)
    }

    override fun loginWithPasscode(user: UserProfile?, authMethod: AuthConfig?) {
        open(LoginIdpFragment.newInstance(user, authMethod, LoginIdpFragment.TYPE_OIDC))
    }

    override fun loginWithCertificate(userProfile: UserProfile?, authMethod: AuthConfig?) {
        open(LoginIdpFragment.newInstance(userProfile, authMethod, LoginIdpFragment.TYPE_SAML))
    }

    /**
     * Password login and Microsoft-account login both come here; a server that offers the
     * Microsoft-account sign-in gets the SSO screen.
     */
    override fun loginWithUserInfo(user: UserProfile?, isShowUserName: Boolean, isSso: Boolean) {
        if (isSso) {
            open(SsoLoginFragment.newInstance(user, isShowUserName))
        } else {
            open(LoginNormalFragment.newInstance(user))
        }
    }

    override fun showLoginDisabled() {
        showMessage(R.string.login_error_disabled)
    }

    override fun showInvalidBaseUrl() {
        showMessage(R.string.login_error_invalid_host)
    }

    override fun showLoginScreen() {
        binding.root.visibility = View.VISIBLE
    }

    override fun showInputError(validationState: Int) {
        showMessage(
            when (validationState) {
                1 -> R.string.login_error_input_device
                2 -> R.string.login_error_input_account
                3 -> R.string.login_error_input_host
                else -> R.string.login_error_input_both
            }
        )
    }

    override fun showSettingsPrompt() {
        showMessage(R.string.login_settings_prompt)
    }

    /**
     * Called while nothing is stored yet, also during the first request; the form stays as it
     * is.
     */
    override fun showLoginFailure() {
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    override fun onStringError(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(R.string.w_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        private const val ARG_IS_ERROR = "ARG_IS_ERROR"
        private const val ARG_FORCE_LOGOUT = "ARG_FORCE_LOGOUT"

        @JvmStatic
        fun newInstance(isError: Boolean, isForceLogout: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_IS_ERROR, isError)
                putBoolean(ARG_FORCE_LOGOUT, isForceLogout)
            }
            return fragment
        }
    }
}

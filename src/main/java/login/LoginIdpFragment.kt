/*
 * Runs one IdP sign-in. newInstance packs the user, auth config and type into the arguments, and
 * onCreateView unpacks them, builds the presenter, and hands the type and config to the web view
 * before loading the page. The page's callback forwards the returned code and nonce to
 * presenter.login, and any error text to presenter.onError. The presenter answers through the
 * LoginIdpView methods here: it either opens the main screen or the splash screen in a fresh task
 * and finishes this activity, or shows an error dialog. The presenter is disposed together with
 * the view.
 */
package login

import android.content.Intent
import com.dalmenex.v2.screen.main.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import androidx.appcompat.app.AlertDialog
import app.base.BaseFragment
import app.login.base.AuthConfig
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.repository.UserDataRepository
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.screen.splash.SplashActivity
import com.dalmenex.v2.service.service.GetIbashoMapService
import com.dalmenex.v2.widget.OpenIdConnectView
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager

/**
 * Company IdP login (LOGIN-IDP): the IdP's page in OpenIdConnectView; the code it returns goes to
 * LoginPresenterImpl, which signs in with it. Types: 3 SAML, 4 OIDC, 5 bizD account.
 */
class LoginIdpFragment : BaseFragment(), LoginIdpView {

    /**
     * Set in onCreateView, which the lifecycle runs before onDestroyView reads presenter.
     */
    private lateinit var presenter: LoginPresenterImpl
    private lateinit var openIdView: OpenIdConnectView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_login_idp, container, false)
        openIdView = root.findViewById(R.id.messageView)
        val args = requireArguments()
        // getInt gives 0 when the type is absent, and none of the TYPE constants uses 0.
        val type = args.getInt(ARG_TYPE)
        @Suppress("DEPRECATION")
        val user = args.getParcelable<UserProfile>(ARG_USER) ?: UserProfile()
        @Suppress("DEPRECATION")
        val config = args.getParcelable<AuthConfig>(ARG_CONFIG) ?: AuthConfig()
        val policy = EnterprisePolicy.getInstance()
        presenter = LoginPresenterImpl(
            this,
            user,
            type,
            UserDataRepository.getInstance(),
            AccountRepository2.getInstance(),
            ProfileRepository.getInstance(),
            SettingsRepository.getInstance(),
            PhoneNumberPrefixConfig.create(MAMComponents.get(MAMAppConfigManager::class.java), policy),
            policy,
        )
        // The type and config go to the view before loadAuthPage starts loading the page.
        openIdView.applyConfig(type, config)
        openIdView.loadAuthPage(object : OpenIdConnectView.AuthCallback {
            override fun onAuthCode(code: String, nonce: String?) {
                presenter.login(code, nonce)
            }

            override fun onClientCertRequest(request: ClientCertRequest) {
                // Declines the page's request for a client certificate, and the WebView carries on
                // without sending one.
                request.ignore()
            }

            override fun onAuthError(error: String) {
                presenter.onError(error)
            }
        })
        return root
    }

    override fun onDestroyView() {
        // Disposing first releases the presenter before the view is torn down.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private fun showMessage(title: Int, message: Int) {
        // A title of 0 means no resource, so the dialog then shows only the message and the close
        // button.
        AlertDialog.Builder(requireContext())
            .apply { if (title != 0) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(R.string.w_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun getStringResource(resId: Int): String = requireContext().getString(resId)

    /** The floor maps are not all saved on the phone yet: GetIbashoMapService fetches them. */
    override fun showWarning() {
        requireContext().startService(Intent(requireContext(), GetIbashoMapService::class.java))
    }

    /** The terms come first: the splash screen shows them with the session just stored. */
    override fun showDeviceSetup() {
        // NEW_TASK with CLEAR_TASK empties the current task, and finish also closes this activity,
        // so Back cannot return to the login screens.
        startActivity(Intent(requireContext(), SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }

    override fun navigateToMain() {
        // This is the same cleared-task start as showDeviceSetup, with EXTRA_KEY_START_IN_APP set
        // to true for MainActivity to read.
        startActivity(Intent(requireContext(), MainActivity::class.java)
            .putExtra("EXTRA_KEY_START_IN_APP", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }

    override fun showIpAddressRejected() {
        showMessage(R.string.sso_udx_login_error_title, R.string.login_error_ip_rejected)
    }

    override fun showLoginError() {
        showMessage(R.string.sso_udx_login_error_title, R.string.login_error_failed)
    }

    override fun showErrorDialog(titleResId: Int, messageResId: Int) {
        showMessage(titleResId, messageResId)
    }

    override fun onMessage(error: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(R.string.w_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * These values travel through ARG_TYPE to both applyConfig and the presenter.
         * LoginFragment picks one per login method the server offers: SAML for certificate, OIDC
         * for passcode, and the bizD type for token login.
         */
        const val TYPE_SAML = 3
        const val TYPE_OIDC = 4
        const val TYPE_BIZ_D_ACCOUNT = 5
        private const val ARG_USER = "ARG_USER"
        private const val ARG_CONFIG = "ARG_CONFIG"
        private const val ARG_TYPE = "ARG_TYPE"

        @JvmStatic
        fun newInstance(user: UserProfile?, config: AuthConfig?, type: Int): LoginIdpFragment {
            val fragment = LoginIdpFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_USER, user)
                putParcelable(ARG_CONFIG, config)
                putInt(ARG_TYPE, type)
            }
            return fragment
        }
    }
}

/*
 * Runs the single-sign-on login step. The fragment builds a LoginSsoPresenter from its arguments
 * and app-wide singletons, binds the layout to it and serves as its view. A tap on the search
 * action starts the AzureService sign-in and, on success, hands over to presenter.login(). From
 * there the presenter's callbacks show or hide progress, report errors, or leave for the main or
 * splash activity. Back signs out before popping this fragment.
 */
package sso

import android.content.Intent
import com.dalmenex.v2.screen.main.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.login.AzureService
import app.login.sso.LoginSsoPresenter
import app.login.sso.LoginSsoView
import app.repository.AccountRepository2
import app.repository.PhoneNumberPrefixConfig
import app.repository.UserDataRepository
import app.ui.binding.ContactEditItemBinding
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.UserProfile
import com.dalmenex.v2.screen.splash.SplashActivity
import com.microsoft.intune.mam.client.app.MAMComponents
import com.microsoft.intune.mam.policy.appconfig.MAMAppConfigManager

/**
 * Microsoft-account login (LOGIN-SSO): AzureService signs in, then LoginSsoPresenter exchanges the
 * token with the server. The presenter's calls read: showLogin when the request starts,
 * hideLoading when it ends without success, showLoading after the user info arrived (on to the
 * main screen) and navigateNext when the terms must be accepted first.
 */
class SsoLoginFragment : BaseFragment(), LoginSsoView {

    private lateinit var binding: ContactEditItemBinding
    private lateinit var presenter: LoginSsoPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_sso, container, false)
        val policy = EnterprisePolicy.getInstance()
        val args = requireArguments()
        // The untyped getParcelable is used on every API level here; newInstance accepts a null
        // user, so user can be null and the presenter receives it as is.
        @Suppress("DEPRECATION")
        val user = args.getParcelable<UserProfile>(ARG_USER)
        // Remember-me falls back to false when the argument is missing. The prefix config is built
        // from the managed app configuration and the same EnterprisePolicy instance the presenter
        // gets.
        presenter = LoginSsoPresenter(
            this,
            UserDataRepository.getInstance(),
            user,
            AccountRepository2.getInstance(),
            PhoneNumberPrefixConfig.create(MAMComponents.get(MAMAppConfigManager::class.java), policy),
            policy,
            args.getBoolean(ARG_REMEMBER_ME, false),
        )
        // fillFields runs before setViewModel, so the first bind already reads the filled values.
        presenter.fillFields()
        binding.setViewModel(presenter)
        return binding.root
    }

    /**
     * The presenter is disposed here rather than in onDestroy, because onCreateView builds a new
     * one each time the view is recreated.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    /**
     * super<BaseFragment> names which inherited onStart and onPause run, since more than one
     * supertype declares them.
     */
    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    /** LoginActivity's back press and the close icon: sign out of the Microsoft account and go back to the host screen. */
    override fun handleBack() {
        // The sign-out is passed no callback and is not awaited: popBackStack runs at once.
        AzureService.authenticate(activity, AzureService.AuthType.SIGN_OUT, null)
        parentFragmentManager.popBackStack()
    }

    override fun navigateNext() {
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back from the splash
        // screen cannot return to this login.
        startActivity(Intent(requireContext(), SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }

    override fun setDataToDefault() {
    }

    /**
     * Clearing input only hides the progress; no field is reset here.
     */
    override fun clearInput() {
        hideProgress()
    }

    override fun showLogin() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showLoading() {
        // The progress is hidden before the main activity replaces the whole task.
        hideProgress()
        startActivity(Intent(requireContext(), MainActivity::class.java)
            .putExtra("EXTRA_KEY_START_IN_APP", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }

    override fun getResourceString(resId: Int): String = requireContext().getString(resId)

    override fun onHelpClicked() {
    }

    override fun onSearchClicked() {
        // The sign-in result is posted to the UI thread before presenter.login() or the error
        // dialog runs, since both touch views.
        AzureService.authenticate(activity, AzureService.AuthType.SIGN_IN) { result ->
            requireActivity().runOnUiThread {
                if (result == AzureService.AuthCallback.AuthResult.SUCCESS) {
                    presenter.login()
                } else {
                    // Any result other than SUCCESS, a cancelled sign-in included, shows the same
                    // generic failure message.
                    onStringError(getString(R.string.login_error_failed))
                }
            }
        }
    }

    /**
     * A plain dialog with the given text and a single close button that only dismisses it.
     */
    override fun onStringError(error: String) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(R.string.w_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        private const val ARG_USER = "ARG_USER"
        private const val ARG_REMEMBER_ME = "ARG_REMEMBER_ME"

        /**
         * JvmStatic lets Java callers write SsoLoginFragment.newInstance(...) without the
         * Companion qualifier.
         */
        @JvmStatic
        fun newInstance(user: UserProfile?, rememberMe: Boolean): SsoLoginFragment {
            val fragment = SsoLoginFragment()
            fragment.arguments = Bundle().apply {
                // A null user is stored as null under ARG_USER, and onCreateView reads it back the
                // same way.
                putParcelable(ARG_USER, user)
                putBoolean(ARG_REMEMBER_ME, rememberMe)
            }
            return fragment
        }
    }
}

package settings.password

import androidx.databinding.Observable
import app.base.BaseFragment
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse

/**
 * What the password change (PasswordChangeFragment) and the forced initial-password screen
 * (app.group.ContactViewModel) share: the presenter, the server's password policy, the checks of
 * the new password and its repeat, and the dialogs the presenter asks for.
 */
abstract class PasswordFormFragment : BaseFragment(), PasswordChangeView {

    protected lateinit var presenter: PasswordChangePresenter
    protected var policy: PasswordPolicyResponse? = null

    /** Added to the form's fields: each change checks the form again. */
    protected val onValueChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            validate()
        }
    }

    protected abstract fun validate()

    /** passwordmsg2 when the new password does not match the policy's pattern, else "". */
    protected fun policyError(newPassword: String): String {
        val regexp = policy?.regexp
        return if (newPassword.isNotEmpty() && regexp != null && !Regex(regexp).matches(newPassword)) {
            getString(R.string.passwordmsg2)
        } else {
            ""
        }
    }

    /** passwordmsg1 when the repeat differs from the new password, else "". */
    protected fun repeatError(newPassword: String, repeat: String): String =
        if (repeat.isNotEmpty() && repeat != newPassword) getString(R.string.passwordmsg1) else ""

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun showSubmitConnectionError() {
        showNetworkErrorDialog(requireContext())
    }

    override fun showLoadConnectionError() {
        showNetworkErrorDialog(requireContext())
    }

    override fun showUnknownError() {
        DialogHelper.showError(requireContext())
    }

    override fun showPasswordChangeSuccess() {
        DialogHelper.createPositiveDialogNoTitle(requireContext(), R.string.setting_password_change_success, R.string.w_ok) { dialog, _ ->
            dialog.dismiss()
            finishScreen()
        }
    }
}

package settings.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.repository.UserDataRepository
import app.ui.binding.ContactEditBinding3
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse

/**
 * Password change (fragment_password_change): current, new and repeated password. The new one
 * must match the server's policy (its messages are shown under the field) and the repeat must be
 * equal to it; the submit button is enabled only when the form is valid.
 */
class PasswordChangeFragment : PasswordFormFragment(), ContactEditPresenter {

    private lateinit var binding: ContactEditBinding3

    override val firstValue = ObservableField("")
    override val secondValue = ObservableField("")
    override val thirdValue = ObservableField("")
    override val firstError = ObservableField("")
    override val secondError = ObservableField("")
    override val thirdError = ObservableField("")
    override val enabledState = ObservableBoolean()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = PasswordChangePresenterImpl(this, UserDataRepository.getInstance())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_change, container, false)
        binding.setPresenter(this)
        firstValue.addOnPropertyChangedCallback(onValueChanged)
        secondValue.addOnPropertyChangedCallback(onValueChanged)
        thirdValue.addOnPropertyChangedCallback(onValueChanged)
        presenter.fetchSettings()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyTheme(requireActivity())
    }

    // In the layout the third field (current password) comes first, then the first (new) and
    // the second (its repeat).
    override fun validate() {
        val newPassword = firstValue.get().orEmpty()
        val repeat = secondValue.get().orEmpty()
        firstError.set(policyError(newPassword))
        secondError.set(repeatError(newPassword, repeat))
        enabledState.set(
            presenter.isFormValid(
                thirdError.get().orEmpty(), thirdValue.get().orEmpty(),
                firstError.get().orEmpty(), newPassword,
                secondError.get().orEmpty(), repeat
            )
        )
    }

    // The binding enables the title text with enabledState and sends its clicks here: it is the
    // submit button. The toolbar icon's click comes as onNextAction.
    override fun onItemClick(view: View) {
        if (!enabledState.get()) {
            return
        }
        presenter.changePassword(thirdValue.get().orEmpty(), firstValue.get().orEmpty(), secondValue.get().orEmpty())
    }

    override fun onNextAction() {
        presenter.onBackClicked()
    }

    override fun finishScreen() {
        dismissFragment()
    }

    override fun showUserSettings(passwordPolicyResponse: PasswordPolicyResponse) {
        policy = passwordPolicyResponse
        binding.statusText.text = passwordPolicyResponse.messages.joinToString("\n")
        validate()
    }

    override fun showErrorPopup(errorPopupMessage: PasswordChangePresenterImpl.ErrorPopupMessage) {
        DialogHelper.createPositiveDialog(
            requireContext(),
            errorPopupMessage.title,
            errorPopupMessage.message,
            errorPopupMessage.buttonText,
        ) { dialog, _ ->
            dialog.dismiss()
            if (errorPopupMessage.isBack) {
                finishScreen()
            }
        }
    }

    override fun hideKeyboard() {
        AppHelper.hideKeyboardFromView(binding.root)
    }
}

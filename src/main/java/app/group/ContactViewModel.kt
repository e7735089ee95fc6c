package app.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.repository.UserDataRepository
import app.ui.binding.ContactEditBinding8
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity
import com.dalmenex.v2.data.source.remote.response.PasswordPolicyResponse
import settings.password.PasswordChangePresenterImpl
import settings.password.PasswordFormFragment

/**
 * The forced initial-password screen (LOGIN-INITIAL-PW, fragment_initial_password): MainActivity
 * shows it when the server says the initial password must be changed. The new password must match
 * the server's policy and be repeated; it goes to the initial-change endpoint. Back is ignored
 * while it is shown (MainActivity), so it leaves only after a successful change.
 */
class ContactViewModel : PasswordFormFragment() {

    val firstText = ObservableField("")
    val secondText = ObservableField("")
    val firstError = ObservableField("")
    val secondError = ObservableField("")
    val enabledFlag = ObservableBoolean()

    private lateinit var binding: ContactEditBinding8

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = PasswordChangePresenterImpl(this, UserDataRepository.getInstance(), isInitialChange = true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_initial_password, container, false)
        binding.setViewModel(this)
        firstText.addOnPropertyChangedCallback(onValueChanged)
        secondText.addOnPropertyChangedCallback(onValueChanged)
        presenter.fetchSettings()
        return binding.root
    }

    private fun storedPassword(): String = UserDataRepository.getInstance().password.orEmpty()

    override fun validate() {
        val newPassword = firstText.get().orEmpty()
        val repeat = secondText.get().orEmpty()
        firstError.set(policyError(newPassword))
        secondError.set(repeatError(newPassword, repeat))
        enabledFlag.set(
            presenter.isFormValid(
                "", storedPassword(),
                firstError.get().orEmpty(), newPassword,
                secondError.get().orEmpty(), repeat
            )
        )
    }

    /** The change button. */
    fun onHintViewClick(view: View) {
        if (!enabledFlag.get()) {
            return
        }
        presenter.changePassword(storedPassword(), firstText.get().orEmpty(), secondText.get().orEmpty())
    }

    /** MainActivity showed this screen in place of the main one: the main screen comes back. */
    override fun finishScreen() {
        (requireActivity() as MainActivity).resetAndShowMain()
    }

    override fun showUserSettings(passwordPolicyResponse: PasswordPolicyResponse) {
        policy = passwordPolicyResponse
        binding.titleText.text = passwordPolicyResponse.messages.joinToString("\n")
        validate()
    }

    override fun showErrorPopup(errorPopupMessage: PasswordChangePresenterImpl.ErrorPopupMessage) {
        DialogHelper.createPositiveDialog(
            requireContext(),
            errorPopupMessage.title,
            errorPopupMessage.message,
            errorPopupMessage.buttonText,
        ) { dialog, _ -> dialog.dismiss() }
    }

    override fun hideKeyboard() {
        AppHelper.hideKeyboardFromView(binding.root)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ContactViewModel = ContactViewModel()
    }
}

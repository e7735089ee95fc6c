/*
 * Shows and saves the mobile connect setting through RalviRexPresenter, with this fragment as the
 * view it calls back. onCreateView builds the presenter, finds the number field, the error text
 * and the switch, then asks for the current setting, which arrives through showDestinationNumber.
 * Save checks the number locally and passes the error text, the number and the switch state to the
 * presenter. Its answers come back as a toast, an error dialog or the inline error.
 */
package ralvirex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.base.BaseFragment
import app.repository.AccountRepository2
import app.ui.binding.FragmentRalviRexBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R

/**
 * Mobile connect (fragment_mobile_connect): the number calls are also sent to and whether that is
 * on. The current setting is read from the server when the screen opens; save sends both.
 */
class RalviRexFragment : BaseFragment(), RalviRexView {

    private lateinit var binding: FragmentRalviRexBinding
    private lateinit var presenter: RalviRexPresenter
    private lateinit var numberInput: EditText
    private lateinit var errorText: TextView
    private lateinit var enableSwitch: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = RalviRexPresenter(this, AccountRepository2.getInstance())
        binding = FragmentRalviRexBinding.inflate(inflater, container, false)
        val root = binding.root
        numberInput = root.findViewById(R.id.mobile_connect_number)
        errorText = root.findViewById(R.id.mobile_connect_error)
        enableSwitch = root.findViewById(R.id.mobile_connect_enable)
        root.findViewById<Button>(R.id.mobile_connect_save).setOnClickListener { save() }
        // Called only after the views are found, since its answer fills numberInput and
        // enableSwitch.
        presenter.checkCucmSettings()
        return root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        // The theme is applied again on every start, after BaseFragment's own onStart.
        applyTheme(requireActivity())
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroyView() {
        // An answer that comes after the screen went (the phone turned) has no screen to update.
        presenter.dispose()
        super.onDestroyView()
    }

    /** An empty number, or one that is not a phone number, is refused before any request. */
    private fun save() {
        val number = numberInput.text.toString()
        // Patterns.PHONE must match the whole text, so "012-345-6789" passes and "abc" fails; an
        // empty field is caught before the matcher runs.
        val error = if (number.isEmpty() || !android.util.Patterns.PHONE.matcher(number).matches()) {
            getString(R.string.setting_mobile_connect_number_error)
        } else {
            ""
        }
        errorText.text = error
        AppHelper.hideKeyboardFromView(numberInput)
        // The error text goes along with the number and the switch state, and is empty when the
        // local check passed.
        presenter.updatePhoneNumber(error, number, enableSwitch.isChecked)
    }

    override fun showPhoneNumberUpdateSuccess() {
        Toast.makeText(requireContext(), R.string.setting_saved, Toast.LENGTH_SHORT).show()
    }

    override fun showDestinationNumber(destNumber: String, enable: Boolean) {
        // Fills the form with the number and on/off state the server returned.
        numberInput.setText(destNumber)
        enableSwitch.isChecked = enable
    }

    override fun showPhoneNumberUpdateError() {
        DialogHelper.showError(requireContext())
    }

    override fun showPhoneNumberError() {
        errorText.text = getString(R.string.setting_mobile_connect_number_error)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showErrorMessage(errorMessageId: Int) {
        // The dialog's single button just closes it.
        DialogHelper.createPositiveDialog(requireContext(), R.string.error_unknown_title, errorMessageId, R.string.w_close) { dialog, _ ->
            dialog.dismiss()
        }
    }

    override fun onError(error: app.api.ApiException) {
        // Both failure callbacks show the same dialog for the error and do nothing when it closes.
        showErrorDialog2(requireContext(), error) {}
    }

    override fun onRequestError(error: app.api.ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }
}

/*
 * Edits the call-transfer setting. TransferPresenterImpl, built in onCreateView, fetches the
 * current mode and the current values and fills the screen through the TransferView callbacks. The
 * save button sends the typed number, the typed ring time and the mode. The mode lives in
 * transferMode, which both the server's answer (showTransferMode) and the option dialog
 * (onTransferSelected) overwrite, and showMode turns it into the label. The presenter is disposed
 * in onDestroyView, so each presenter lives only as long as one view.
 */
package app.setting.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.base.BaseFragment
import app.repository.AccountRepository2
import app.util.AppHelper
import app.util.DialogHelper
import callback.TransferCallback
import com.dalmenex.v2.R
import transfer.TransferOptionFragment

/**
 * CUCM call transfer (fragment_setting_transfer): the transfer mode (picked in
 * TransferOptionFragment), the number calls go to and the ring time. The current setting is read
 * when the screen opens; save sends all three.
 */
class TransferFragment : BaseFragment(), TransferView, TransferCallback {

    private lateinit var presenter: TransferPresenter
    private lateinit var modeText: TextView
    private lateinit var numberInput: EditText
    private lateinit var timeoutInput: EditText
    private lateinit var errorText: TextView
    /**
     * Only 1 means transfer on no answer; 0 and every other value show as transfer of all calls.
     */
    private var transferMode = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = TransferPresenterImpl(this, AccountRepository2.getInstance())
        // The views are found by id; this screen does not use the layout's binding (ProfileEditBinding).
        val root = inflater.inflate(R.layout.fragment_setting_transfer, container, false)
        modeText = root.findViewById(R.id.transfer_mode)
        numberInput = root.findViewById(R.id.transfer_dest_number)
        timeoutInput = root.findViewById(R.id.transfer_timeout)
        errorText = root.findViewById(R.id.transfer_error)
        modeText.setOnClickListener { openModeOptions() }
        root.findViewById<View>(R.id.transfer_save).setOnClickListener { save() }
        // The label is drawn before the fetch, so the default 0 reads as all calls until the
        // server's mode arrives. The views above must be assigned first, since showMode reads
        // modeText.
        showMode()
        presenter.fetchTransferMode()
        return root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        applyTheme(requireActivity())
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroyView() {
        // The presenter is released here because onCreateView builds a new one for each view.
        presenter.dispose()
        super.onDestroyView()
    }

    private fun openModeOptions() {
        val options = TransferOptionFragment.newInstance(transferMode)
        options.setTransferCallback(this)
        // The dialog opens on the current mode and reports the choice back through
        // onTransferSelected.
        options.show(parentFragmentManager, TransferOptionFragment::class.java.name)
    }

    private fun showMode() {
        modeText.setText(if (transferMode == 1) R.string.setting_transfer_mode_no_answer else R.string.setting_transfer_mode_all)
    }

    private fun save() {
        AppHelper.hideKeyboardFromView(numberInput)
        errorText.text = ""
        showLoading()
        // Both fields go as raw text and are not checked here; for example, an empty ring time is
        // sent as "". Nothing in this class calls hideLoading itself, so the progress shown above
        // stays until it is called.
        presenter.addTransfer(numberInput.text.toString(), timeoutInput.text.toString(), transferMode)
    }

    override fun onTransferSelected(transferMode: Int) {
        this.transferMode = transferMode
        showMode()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showErrorMessage(resId: Int) {
        errorText.setText(resId)
    }

    override fun showTransferAdded(success: Boolean, transferNumber: String?) {
        if (success) {
            // On success the number field is overwritten with the returned number; a null clears
            // the field.
            numberInput.setText(transferNumber)
            Toast.makeText(requireContext(), R.string.setting_saved, Toast.LENGTH_SHORT).show()
        } else {
            DialogHelper.showError(requireContext())
        }
    }

    override fun showTransferInfo(destinationNumber: String, timeout: String) {
        numberInput.setText(destinationNumber)
        timeoutInput.setText(timeout)
    }

    override fun showTransferMode(mode: String) {
        // A mode that is not a number falls back to 0. For example, "1" gives the no-answer label,
        // while "abc" (which becomes 0) or "2" both show all calls.
        transferMode = mode.toIntOrNull() ?: 0
        showMode()
    }

    override fun onError(error: app.api.ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }
}

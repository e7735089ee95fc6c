/*
 * Shows two radio options for choosing a transfer, with the default option from the fragment
 * arguments already checked. Checking or clicking an option reports 1 for the first radio and 0
 * for the second to the callback, then dismisses the fragment. Both steps run on the main thread
 * after a 300 ms delay. suppressListener keeps the programmatic check of the default from counting
 * as a choice.
 */
package transfer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.ui.binding.RadioToolbarBinding
import callback.TransferCallback
import com.dalmenex.pacd.R

class TransferOptionFragment : BaseFragment() {

    private lateinit var binding: RadioToolbarBinding

    private var transferCallback: TransferCallback? = null

    private var defaultTransfer = 0

    /**
     * Starts true so that check changes made before onViewCreated finishes are ignored.
     */
    private var suppressListener = true

    companion object Factory {

        /**
         * The default is stored in the arguments so onCreate can read it back, including after the
         * system recreates the fragment.
         */
        fun newInstance(defaultTransfer: Int): TransferOptionFragment {
            val transferOptionFragment = TransferOptionFragment()
            transferOptionFragment.arguments = bundleOf("ARG_TRANSFER_DEFAULT" to defaultTransfer)
            return transferOptionFragment
        }
    }

    private fun postWithDelay(runnable: Runnable) {
        // Runs the action on the main thread 300 ms later; nothing keeps a reference to the
        // Handler.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 300L)
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && !suppressListener) {
            when (buttonView.id) {
                // first_radio reports 1 and second_radio reports 0; with no callback set, the
                // fragment still dismisses.
                R.id.first_radio -> postWithDelay { transferCallback?.onTransferSelected(1); dismiss() }
                R.id.second_radio -> postWithDelay { transferCallback?.onTransferSelected(0); dismiss() }
            }
        }
    }

    fun onOptionClick(view: View) {
        when (view.id) {
            // Same mapping as onCheckedChanged, but triggered by a click whatever the checked
            // state.
            R.id.first_radio -> postWithDelay { transferCallback?.onTransferSelected(1); dismiss() }
            R.id.second_radio -> postWithDelay { transferCallback?.onTransferSelected(0); dismiss() }
        }
    }

    fun setTransferCallback(dialogTransferCallback: TransferCallback) {
        transferCallback = dialogTransferCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was built without arguments, so instances are
        // expected to come from newInstance.
        defaultTransfer = requireArguments().getInt("ARG_TRANSFER_DEFAULT")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RadioToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setModel(this)

        // Checking the default option must not trigger a selection
        suppressListener = true
        // A default of 1 checks the first radio and 0 the second; any other value leaves both
        // unchecked.
        when (defaultTransfer) {
            0 -> binding.secondRadio.isChecked = true
            1 -> binding.firstRadio.isChecked = true
        }
        // Lowered only after the default is set, so later user checks reach the callback.
        suppressListener = false
    }
}

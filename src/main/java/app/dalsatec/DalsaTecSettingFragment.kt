package app.dalsatec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.base.BaseFragment
import app.dalsatec.DalsaTecSettingPresenter.Companion.ParkHoldType
import app.repository.SettingsRepository
import app.ui.binding.FragmentDalsatecSettingBinding
import app.util.AppHelper
import com.dalmenex.v2.R

/**
 * Office link settings (fragment_dalsatec_setting): park/hold numbers 1 to 5 and the transfer
 * number, all kept on the device. Save stores the five slots as typed and the transfer number
 * only when it is empty or dialable.
 */
class DalsaTecSettingFragment : BaseFragment(), DalsaTecSettingView {

    private lateinit var binding: FragmentDalsatecSettingBinding
    private lateinit var presenter: DalsaTecSettingPresenter
    private lateinit var transferInput: EditText
    private lateinit var errorText: TextView
    private val parkHoldInputs = mutableMapOf<ParkHoldType, EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = DalsaTecSettingPresenter(this, SettingsRepository.getInstance())
        binding = FragmentDalsatecSettingBinding.inflate(inflater, container, false)
        val root = binding.root
        val ids = listOf(R.id.park_hold_1, R.id.park_hold_2, R.id.park_hold_3, R.id.park_hold_4, R.id.park_hold_5)
        ParkHoldType.values().forEachIndexed { index, type ->
            val input = root.findViewById<EditText>(ids[index])
            input.hint = getString(R.string.park_answer_num) + (index + 1)
            input.transformationMethod = NoOpTransformationMethod()
            input.setText(presenter.getParkHoldNumber(type))
            parkHoldInputs[type] = input
        }
        transferInput = root.findViewById(R.id.transfer_number)
        transferInput.transformationMethod = NoOpTransformationMethod()
        transferInput.setText(presenter.transferNumber)
        errorText = root.findViewById(R.id.transfer_number_error)
        root.findViewById<Button>(R.id.dalsatec_save).setOnClickListener { save() }
        return root
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
        applyTheme(requireActivity())
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private fun save() {
        AppHelper.hideKeyboardFromView(transferInput)
        parkHoldInputs.forEach { (type, input) -> presenter.setParkHoldNumber(type, input.text.toString()) }
        presenter.saveTransferNumber(transferInput.text.toString())
    }

    override fun showSavedTransferNumber(number: String) {
        errorText.text = ""
        transferInput.setText(number)
        Toast.makeText(requireContext(), R.string.setting_saved, Toast.LENGTH_SHORT).show()
    }

    override fun showInvalidNumberError() {
        errorText.text = getString(R.string.setting_transfer_number_error)
    }
}

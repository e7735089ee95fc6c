package ui.keypad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.dialer.CallDialer
import app.ui.binding.KeypadFragmentBinding
import com.dalmenex.pacd.R

/**
 * KEYPAD tab: the keys put digits and # * into the number at the cursor, CE clears it, delete
 * removes the character before the cursor, and the extra key calls the number through CallDialer
 * (the tenant's call method and prefixes apply as for any keypad number). Pasted text keeps only
 * what a number may hold (digits # * + , ;).
 */
class KeypadFragment : BaseFragment(), KeypadView {

    private lateinit var binding: KeypadFragmentBinding
    private val controller = KeypadController(this)
    private val viewModel = SearchViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_keypad, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val keys = mapOf(
            binding.keyButton0 to "0", binding.keyButton1 to "1", binding.keyButton2 to "2",
            binding.keyButton3 to "3", binding.keyButton4 to "4", binding.keyButton5 to "5",
            binding.keyButton6 to "6", binding.keyButton7 to "7", binding.keyButton8 to "8",
            binding.keyButton9 to "9", binding.keyButtonSharp to "#", binding.keyButtonStar to "*"
        )
        for ((key, text) in keys) {
            key.setOnClickListener { controller.insertText(cursor(), text) }
        }
        // A long press on 0 gives the "+" of an international number.
        binding.keyButton0.setOnLongClickListener {
            controller.insertText(cursor(), "+")
            true
        }
        binding.keyButtonDelete.setOnClickListener { controller.deleteAt(cursor()) }
        binding.keyButtonDelete.setOnLongClickListener {
            controller.clear()
            true
        }
        binding.keyButtonCE.setOnClickListener { controller.clear() }
        binding.keyButtonExtra.setOnClickListener { call() }
        // A page shown again gets its number back; the keys type after it.
        binding.executePendingBindings()
        binding.inputField.setSelection(binding.inputField.length())
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private fun cursor(): Int {
        val text = binding.inputField.text?.toString() ?: ""
        val selection = binding.inputField.selectionStart
        return if (selection in 0..text.length) selection else text.length
    }

    private fun call() {
        val number = binding.inputField.text?.toString() ?: ""
        if (controller.isEmptyNumber(number)) return
        val dialer = CallDialer.getInstance()
        dialer.setActivity(requireActivity())
        dialer.showCallOptions(requireContext(), number, null, CallDialer.NumberType.KEYPAD, 0, null, false)
    }

    override fun showText(text: String) {
        val old = binding.inputField.text?.toString() ?: ""
        val position = cursor() + text.length - old.length
        viewModel.search.set(text)
        binding.inputField.setText(text)
        binding.inputField.setSelection(position.coerceIn(0, text.length))
    }
}

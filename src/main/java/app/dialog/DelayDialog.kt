/*
 * Lets the user pick a delay of 0 to 5 seconds from radio buttons and reports it in milliseconds.
 * newInstance stores the starting delay, which onViewCreated maps to a radio id to seed
 * selectedDelay. After that, every write to selectedDelay from the bound layout goes through the
 * overridden set, which calls the listener and closes the dialog 300 ms later.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ObservableInt
import app.R
import app.base.BaseDialogFragment
import app.ui.binding.RadioSelectBinding

class DelayDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        return dialog
    }

    private lateinit var binding : RadioSelectBinding

    // Maps a delay value to its radio button id
    private fun getResourceIdForDelay(delay: Long): Int = when (delay) {
        // Only these six exact values are accepted; 1500L, for example, throws, so newInstance
        // must be given a whole second from 0 to 5.
        0L -> R.id.radio_0sec
        1000L -> R.id.radio_1sec
        2000L -> R.id.radio_2sec
        3000L -> R.id.radio_3sec
        4000L -> R.id.radio_4sec
        5000L -> R.id.radio_5sec
        else -> throw IllegalArgumentException()
    }

    /**
     * Null before onViewCreated, so the layout only gets it once setPresenter runs after it is
     * built.
     */
    var selectedDelay : ObservableInt? = null  // initialized in onViewCreated
        private set

    // 지연 동작 완료 리스너
    interface DelayListener { fun onDelaySelected(delay: Long) }

    /**
     * With no listener set, a selection only updates selectedDelay and the dialog stays open.
     */
    private var listener: DelayListener? = null

    fun setListener(listener: DelayListener?) { this.listener = listener }

    // 지연 동작 처리
    private fun notifyDelaySelected(delay: Long) {
        listener?.let {
            it.onDelaySelected(delay)
            // The 300 ms pause lets the chosen radio show as checked before the dialog closes.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 300)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = RadioSelectBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialDelay = requireArguments().getLong(ARG_KEY_DELAYTIME)
        val initialRadioId = getResourceIdForDelay(initialDelay)

        // The starting id goes through the constructor, not set, so opening the dialog never
        // reports a selection.
        selectedDelay = object : ObservableInt(initialRadioId) {
            override fun set(selectedId: Int) {
                super.set(selectedId)
                // An id outside the six is stored but reports nothing. For example,
                // R.id.radio_3sec reports 3000.
                when (selectedId) {
                    R.id.radio_5sec -> { notifyDelaySelected(5000); }
                    R.id.radio_4sec -> { notifyDelaySelected(4000); }
                    R.id.radio_3sec -> { notifyDelaySelected(3000); }
                    R.id.radio_2sec -> { notifyDelaySelected(2000); }
                    R.id.radio_1sec -> { notifyDelaySelected(1000); }
                    R.id.radio_0sec -> { notifyDelaySelected(0); }
                }
            }
        }

        binding.setPresenter(this)
    }

    companion object {
        private const val ARG_KEY_DELAYTIME = "ARG_KEY_DELAYTIME"

        fun newInstance(delay : Long) : DelayDialog {
            val dialog = DelayDialog()

            val args = Bundle()
            args.putLong(ARG_KEY_DELAYTIME, delay)
            dialog.arguments = args

            return dialog
        }
    }

    /**
     * Closes the dialog for any view, without reporting a value.
     */
    fun onClick(view: View) { dismiss() }
}

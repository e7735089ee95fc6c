/*
 * Lets the user pick a hold time of 1 to 25 seconds from radio buttons and reports it in
 * milliseconds. The HoldTime enum converts both ways between radio ids and durations. newInstance
 * stores the starting duration, onViewCreated turns it into a radio id to seed selectedHoldTime,
 * and each later write through set is mapped back to a duration. That duration goes to the
 * listener, and the dialog closes 300 ms later.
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
import app.ui.binding.RadioGroupBindingBase

class HoldTimeDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        return dialog
    }

    // Single source of truth for hold time values and mapping
    enum class HoldTime(val durationMillis: Long, val resourceId: Int) {
        /**
         * Both fields must be unique across the entries, because associateBy keeps only the last
         * entry for a repeated key.
         */
        Hold1Sec(1000L, R.id.radio_hold_1sec),
        Hold5Sec(5000L, R.id.radio_hold_5sec),
        Hold10Sec(10000L, R.id.radio_hold_10sec),
        Hold15Sec(15000L, R.id.radio_hold_15sec),
        Hold20Sec(20000L, R.id.radio_hold_20sec),
        Hold25Sec(25000L, R.id.radio_hold_25sec);

        companion object Factory {
            /**
             * Both lookup maps are built once, the first time the companion is used.
             */
            private val byResourceId: Map<Int, HoldTime> = values().associateBy { it.resourceId }
            private val byDuration: Map<Long, HoldTime> = values().associateBy { it.durationMillis }

            /**
             * An id or duration not listed above throws instead of falling back to a default;
             * fromDuration(7000L), for example, fails.
             */
            fun fromResourceId(resourceId: Int): HoldTime = byResourceId[resourceId] ?: throw IllegalArgumentException()
            fun fromDuration(duration: Long): HoldTime = byDuration[duration] ?: throw IllegalArgumentException()
        }
    }

    private lateinit var binding : RadioGroupBindingBase

    /**
     * Null until onViewCreated; the starting value goes through the constructor, so it reports
     * nothing.
     */
    var selectedHoldTime : ObservableInt? = null  // initialized in onViewCreated
        private set

    // 유지 시간 선택 리스너
    interface HoldTimeListener { fun onHoldTimeSelected(holdTime: Long) }

    private var listener: HoldTimeListener? = null

    fun setListener(listener: HoldTimeListener?) { this.listener = listener }

    // 유지 시간 선택 처리
    private fun notifyHoldTimeSelected(holdTime: Long) {
        // With no listener, choosing only updates selectedHoldTime; otherwise the listener runs
        // right away and the dismiss waits 300 ms so the choice can be seen.
        listener?.let {
            it.onHoldTimeSelected(holdTime)
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 300)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = RadioGroupBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialHoldTime = requireArguments().getLong(ARG_KEY_HOLDTIME)
        // A stored duration that matches no entry, such as 0 when the argument is missing, makes
        // onViewCreated throw.
        val initialRadioId = HoldTime.fromDuration(initialHoldTime).resourceId

        selectedHoldTime = object : ObservableInt(initialRadioId) {
            override fun set(first: Int) {
                super.set(first)
                // Unlike DelayDialog, any id the layout writes here must be one of the six enum
                // ids, or fromResourceId throws. For example, R.id.radio_hold_10sec reports 10000.
                val holdTime = HoldTime.fromResourceId(first).durationMillis
                notifyHoldTimeSelected(holdTime)
            }
        }

        binding.setViewModel(this)
    }

    companion object {
        private const val ARG_KEY_HOLDTIME = "ARG_KEY_HOLDTIME"


        /**
         * The parameter is stored as the starting hold time in milliseconds.
         */
        fun newInstance(delay : Long) : HoldTimeDialog {
            val dialog = HoldTimeDialog()

            val args = Bundle()
            args.putLong(ARG_KEY_HOLDTIME, delay)
            dialog.setArguments(args)

            return dialog
        }
    }

    /**
     * Closes the dialog for any view, without reporting a hold time.
     */
    fun onClick(view: View) { dismiss() }
}

/*
 * Lets the user choose whether a popup appears at the top, center or bottom, starting from the
 * Alignment passed to newInstance. Three ObservableBooleans act as one radio group: onClick and
 * onViewCreated check one and clear the other two. Checking one schedules selectPosition 300 ms
 * later, which reports the choice and dismisses. skipAutoShow stays true for the first 500 ms
 * after the view is created, so setting the starting state does not count as a choice.
 */
package app.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ObservableBoolean
import app.R
import app.base.BaseDialogFragment
import app.model.enums.Alignment
import app.ui.binding.BaseRadioBinding

class PopupPositionDialog : BaseDialogFragment() {

    /**
     * Holds every pending selection, so onDestroyView can cancel them all at once.
     */
    private val selectHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * The override runs on every set, even when the value does not change, so checking the top
     * option again schedules another selection.
     */
    private val topChecked = object: ObservableBoolean() {
        override fun set(checked: Boolean) {
            super.set(checked)
            // A cleared option, or any check while skipAutoShow is still true, schedules nothing.
            if (checked && !skipAutoShow) {
                selectHandler.postDelayed({
                    selectPosition(Alignment.TOP)
                }, 300)
            }
        }
    }

    private val centerChecked = object: ObservableBoolean() {
        override fun set(checked: Boolean) {
            super.set(checked)
            if (checked && !skipAutoShow) {
                selectHandler.postDelayed({
                    selectPosition(Alignment.CENTER)
                }, 300)
            }
        }
    }

    private val bottomChecked = object: ObservableBoolean() {
        override fun set(checked: Boolean) {
            super.set(checked)
            if (checked && !skipAutoShow) {
                selectHandler.postDelayed({
                    selectPosition(Alignment.BOTTOM)
                }, 300)
            }
        }
    }

    private lateinit var binding: BaseRadioBinding
    private lateinit var popupPosition : Alignment
    /**
     * Starts as true so that the checks made in onViewCreated are ignored.
     */
    private var skipAutoShow = true

    /**
     * Read-only views of the three flags for the bound layout.
     */
    val topState: ObservableBoolean  get() = topChecked

    val centerState: ObservableBoolean  get() = centerChecked

    val bottomState: ObservableBoolean  get() = bottomChecked

    // 위치 선택 콜백
    interface PositionListener {
        fun onPositionSelected(alignment: Alignment)
    }

    private var listener: PositionListener? = null

    fun setListener(listener: PositionListener?) {
        this.listener = listener
    }

    // 위치 선택 처리
    private fun selectPosition(alignment: Alignment) {
        // With no listener, a choice only updates the checked flags and the dialog stays open.
        listener?.let {
            it.onPositionSelected(alignment)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseRadioBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().apply {
            // The argument is read in onCreate so popupPosition is set before onViewCreated needs
            // it. A missing or wrong-typed value throws, and on older APIs a wrong type becomes
            // null through the as? cast.
            popupPosition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_KEY_POSITION, Alignment::class.java)
            } else {
                getParcelable<Parcelable>(ARG_KEY_POSITION) as? Alignment
            } ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initial state 설정
        when (popupPosition) {
            // Only the option that is set to true could schedule a selection, and skipAutoShow
            // blocks that here.
            Alignment.TOP -> {
                topChecked.set(true)
                centerChecked.set(false)
                bottomChecked.set(false)
            }

            Alignment.CENTER -> {
                centerChecked.set(true)
                topChecked.set(false)
                bottomChecked.set(false)
            }

            Alignment.BOTTOM -> {
                bottomChecked.set(true)
                topChecked.set(false)
                centerChecked.set(false)
            }
        }

        // Until this runs, clicks also only move the check and report nothing. After 500 ms, a
        // later click on bottom reports BOTTOM about 300 ms after the click.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            skipAutoShow = false
        }, 500)

        // The layout is bound after the flags hold their starting values, so it first shows the
        // correct option.
        binding.setViewModel(this)
    }

    override fun onDestroyView() {
        // Cancels any selection still waiting, so selectPosition does not run after the view is
        // gone.
        selectHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun onClick(view : View){
        when(view.id){

            R.id.btn_top -> {
                // The true value is set first; clearing the other two flags schedules nothing,
                // because only checked values schedule a selection.
                topChecked.set(true)
                centerChecked.set(false)
                bottomChecked.set(false)
            }

            R.id.btn_center -> {
                centerChecked.set(true)
                topChecked.set(false)
                bottomChecked.set(false)
            }

            R.id.btn_bottom -> {
                bottomChecked.set(true)
                topChecked.set(false)
                centerChecked.set(false)
            }

            // Closing this way reports no position.
            R.id.button_close ->{
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_KEY_POSITION = "ARG_KEY_POSITION"

        /**
         * The Alignment is stored as a Parcelable, which onCreate reads back.
         */
        fun newInstance(position : Alignment) : PopupPositionDialog {
            val dialog = PopupPositionDialog()
            val args = Bundle()
            args.putParcelable(ARG_KEY_POSITION, position)
            dialog.arguments = args
            return dialog
        }
    }
}

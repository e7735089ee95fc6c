/*
 * Shows a text editor in a full-height bottom sheet, fills it from the fragment arguments and asks
 * before discarding edits. `newInstance` packs the title, the initial text, a custom-column flag
 * and a top margin into arguments, which `onCreateDialog` and `onViewCreated` read back. Every
 * close path goes through `confirmClose`: back key, outside tap, close button and dragging the
 * sheet down. The shared `dataChanged` flag decides whether `confirmClose` dismisses at once or
 * shows the discard alert. The done button only passes the current text to the registered
 * listener.
 */
package app.history.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ui.binding.FormInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import ui.view.ViewGestureDetector
import com.dalmenex.v2.R

class EditTextBottomSheet : BottomSheetDialogFragment() {

    companion object Factory {
        /**
         * The argument keys written here must match the keys read in `onCreateDialog` and
         * `onViewCreated`.
         */
        fun newInstance(
            sheetTitle: String,
            sheetData: String,
            isCustomColumn: Boolean,
            topMargin: Int
        ): EditTextBottomSheet {
            val bottomSheetFragment = EditTextBottomSheet()

            val args = Bundle()
            args.putString("arg_bottom_sheet_title", sheetTitle)
            args.putString("arg_bottom_sheet_data", sheetData)
            args.putBoolean("arg_bottom_sheet_is_custom_column", isCustomColumn)
            args.putInt("arg_bottom_sheet_top_margin", topMargin)
            bottomSheetFragment.arguments = args

            return bottomSheetFragment
        }
    }

    private lateinit var binding: FormInputBinding

    private var dialogEventListener: DialogEventListener? = null

    /**
     * Becomes true once the text differs from the initial argument. No shown code resets it, so
     * reverting the text still counts as changed.
     */
    private var dataChanged: Boolean = false

    /**
     * Built lazily because `requireContext` only works once the fragment is attached. The positive
     * button dismisses the sheet and drops the edits, while the negative button only closes the
     * alert.
     */
    private val alertDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.label_lose_edited_text_custom_column))
            .setMessage(getString(R.string.label_lose_edited_text_tip_custom_column))
            .setPositiveButton(getString(R.string.label_lose_edited_text_positive_label_custom_column)) { _, _ ->
                dismiss()
            }
            .setNegativeButton(getString(R.string.label_lose_edited_text_negative_label_custom_column), null)
            .setCancelable(false)
            .create()
    }

    val title: ObservableField<String> = ObservableField("")

    /**
     * Overriding `set` keeps `withinLimit` in step with each new length. For example, with
     * `maxLength` 280, setting 281 makes `withinLimit` false and setting 280 makes it true.
     */
    val textLength: ObservableInt = object : ObservableInt(0) {
        override fun set(value: Int) {
            super.set(value)
            withinLimit.set(value <= maxLength.get())
        }
    }

    /**
     * Starts at 280. `onViewCreated` replaces it with 320 for a custom column.
     */
    val maxLength: ObservableInt = ObservableInt(280)

    val withinLimit: ObservableBoolean = ObservableBoolean(true)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SheetDialog(
            requireContext(), requireArguments().getInt("arg_bottom_sheet_top_margin"),
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Peek height is 0, so the collapsed state means the user dragged the sheet
                    // down out of view. With edits, the sheet snaps back to expanded before the
                    // alert asks. Without edits, `confirmClose` dismisses it.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (dataChanged) {
                            BottomSheetBehavior.from(bottomSheet).state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                        confirmClose()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        ).apply {
            setOnKeyListener { di, keyCode, event ->
                return@setOnKeyListener onBackKey(di, keyCode, event)
            }

            setOnShowListener { di ->
                onDialogShown(di)
            }
        }
    }

    private fun onBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        // Reacts only to `ACTION_UP`, so one press fires once. Returning true consumes the key, so
        // the default cancel cannot close the sheet without `confirmClose`.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmClose()
            handled = true
        }
        return handled
    }

    private fun onDialogShown(di: DialogInterface) {
        val dialog: BottomSheetDialog = di as BottomSheetDialog
        // A tap on the outer container is treated as a close request.
        dialog.findViewById<FrameLayout>(R.id.container)?.setOnClickListener { view ->
            onCloseClicked(view)
        }
        // Forces the expanded state on show, because a peek height of 0 would otherwise leave the
        // sheet out of sight.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { view ->
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onCloseClicked(view: View) {
        confirmClose()
    }

    private fun onTextTouch(
        text: TextInputEditText,
        view: View,
        event: MotionEvent
    ): Boolean {
        ViewGestureDetector(
            requireContext(),
            ScrollGuardListener(view, text)
        ).onTouchEvent(event)
        // Returning false lets the field still handle the touch itself, including cursor placement
        // and its own scrolling.
        return false
    }

    private fun confirmClose() {
        if (dataChanged) {
            // Hides an alert that is already showing before showing it again, so repeated close
            // requests leave only one visible.
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            alertDialog.show()
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with `attachToRoot` false because the dialog attaches the view. The binding is
        // kept for `onViewCreated` and `onButtonClick`.
        return DataBindingUtil.inflate<FormInputBinding>(
            inflater, R.layout.dialog_edit_text_bottom_sheet, container, false
        ).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands this fragment to the layout as its view model.
        binding.setViewModel(this)

        title.set(requireArguments().getString("arg_bottom_sheet_title"))

        maxLength.set(
            if (requireArguments().getBoolean("arg_bottom_sheet_is_custom_column"))
                320
            else
                280
        )

        binding.inputField.let { field ->
            val sheetData: String? = requireArguments().getString("arg_bottom_sheet_data")
            // The watcher is added before `setText`, so the initial fill already sets
            // `textLength`. For example, initial data "abc" yields length 3 and leaves
            // `dataChanged` false, because the text equals the argument.
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (!dataChanged && sheetData != editable.toString())
                        dataChanged = true
                    // Counts UTF-16 chars of the current text. A null editable counts as 0.
                    textLength.set(editable?.toString()?.length ?: 0)
                }
            })
            field.setText(sheetData)
            field.setOnTouchListener { v, event ->
                return@setOnTouchListener onTextTouch(field, v, event)
            }
            field.requestFocus()
        }
    }

    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.view_close_text_input -> confirmClose()
            R.id.button_done -> {
                // Does not dismiss the sheet; closing is left to the listener. If no listener is
                // set, nothing happens.
                dialogEventListener?.onConfirm(binding.inputField.text.toString())
            }
        }
    }

    fun setOnDialogEventListener(onDialogEventListener: DialogEventListener) {
        dialogEventListener = onDialogEventListener
    }

    /**
     * While the text can still scroll up, asks the parent not to intercept, so a drag scrolls the
     * text rather than the sheet. At the top of the text, the parent may take the gesture and drag
     * the sheet.
     */
    class ScrollGuardListener(
        private val view: View,
        private val text: TextInputEditText
    ) : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            event: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            view.parent.requestDisallowInterceptTouchEvent(text.canScrollVertically(-1))
            return true
        }
    }

    private class SheetDialog(
        activity: Context,
        private val topMargin: Int,
        private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    ) : BottomSheetDialog(activity, R.style.TransparentBottomSheetDialog) {
        override fun setContentView(contentView: View) {
            super.setContentView(contentView)
            (contentView.parent as? View ?: return).run {
                // -1 is `MATCH_PARENT`, stretching the sheet to the full height below the top
                // margin.
                layoutParams.height = -1
                rootView.findViewById<CoordinatorLayout>(R.id.dialog_bottom_sheet_container)
                    .also { container ->
                        (container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // Applies the margin passed to `newInstance`, then reassigns the
                            // params so the layout picks up the change.
                            topMargin = this@SheetDialog.topMargin
                        }.also {
                            container.layoutParams = it
                        }
                    }
                BottomSheetBehavior.from(this).apply {
                    isFitToContents = true
                    // Because the sheet is not hideable, a downward drag stops at collapsed, where
                    // the callback from `onCreateDialog` intercepts it.
                    isHideable = false
                    peekHeight = 0
                    addBottomSheetCallback(bottomSheetCallback)
                }
            }
        }
    }

    interface DialogEventListener {
        fun onConfirm(text: String)
    }
}

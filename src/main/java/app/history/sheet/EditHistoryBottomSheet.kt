/*
 * Bottom-sheet dialog fragment for adding or editing one PersonalHistory entry, made of a date
 * string and a free text. newInstance packs the title, the optional entry and a top margin into
 * arguments. onCreateDialog builds a full-height sheet, offset by that margin, that opens expanded
 * and cannot be dragged. onViewCreated picks add or edit mode from whether an entry was passed,
 * fills the fields and snapshots them. Taps reach onActionClicked through the layout's presenter
 * and are reported to the listener from setOnDialogEventListener; with no listener set, every
 * action only dismisses the sheet.
 */
package app.history.sheet

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.DialogFragment
import app.model.tenant.PersonalHistory
import app.ui.binding.FormBinding2
import app.util.AppHelper
import app.util.DateUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Locale
import com.dalmenex.v2.R

/**
 * Instances are meant to come from newInstance, which always fills the arguments bundle read
 * later.
 */
class EditHistoryBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FormBinding2

    /**
     * Becomes true only when the arguments carry an entry; it selects the title string and whether
     * save calls onHistoryEdited or onHistoryAdded.
     */
    private var isEdit = false

    /**
     * Changed only by the textLength setter; it is public so the layout can observe it.
     */
    val deleteEnabled = ObservableBoolean(false)
    /**
     * Snapshot of the displayed fields taken at the end of onViewCreated; save compares its date
     * with the new one.
     */
    private lateinit var originalHistory: PersonalHistory

    /**
     * Every set also resizes the date underline view, so this depends on binding already being
     * inflated.
     */
    val dateFocused: ObservableBoolean = object : ObservableBoolean(false) {
        override fun set(value: Boolean) {
            super.set(value)
            binding.historyDateEditUnderLine.setSheetHeight(value)
        }
    }

    /**
     * Stays null until setOnDialogEventListener is called, and it is not kept in the arguments
     * bundle.
     */
    private var listener: OnHistoryEventListener? = null

    private val heightProvider: HeightProvider = DefaultSheetHeightProvider()

    companion object Factory {
        fun newInstance(title: String, data: PersonalHistory?, topMargin: Int): EditHistoryBottomSheet {
            val f = EditHistoryBottomSheet()
            val b = Bundle()
            // These keys must match the ones read in onCreateDialog and onViewCreated; a null data
            // means add mode.
            b.putString("arg_bottom_sheet_title", title)
            b.putParcelable("arg_bottom_sheet_data", data)
            b.putInt("arg_bottom_sheet_top_margin", topMargin)
            f.arguments = b
            return f
        }
    }

    private class EditHistoryDialog(context: Context, private val topMargin: Int, private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback) :
        BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

        override fun setContentView(view: View) {
            super.setContentView(view)
            // The parent is the sheet container the content was placed in; if it is not a View, no
            // sizing is applied.
            val bottomSheetView = view.parent as? View ?: return
            // MATCH_PARENT makes the sheet fill all the space below the top margin.
            bottomSheetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Offset the whole sheet container by the requested top margin
            val coordinator = bottomSheetView.rootView.findViewById<CoordinatorLayout>(R.id.dialog_root)
            val params = coordinator.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            coordinator.layoutParams = params
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            // Together with not hideable and a peek height of 0, the sheet has no resting
            // collapsed state; if it still collapses, the callback dismisses the dialog.
            behavior.setSkipCollapsed(true)
            behavior.setHideable(false)
            behavior.setPeekHeight(0)
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * Parses and returns dates as "yyyy/MM/dd" and hands the picked value to onDateSet.
     */
    class DatePickerFragment(private val date: String?, private val onDateSet: (String) -> Unit) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        /**
         * No-arg constructor for framework re-creation; it gives a null date, meaning today, and a
         * callback that does nothing.
         */
        constructor() : this(null, {})

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            // A null date leaves the calendar at the current date and time.
            date?.let { c.time = DateUtil.parseDate(it, "yyyy/MM/dd", Locale.JAPAN) }

            // Year, month and day are read before the limits below mutate the same calendar;
            // reading them afterwards would open the picker on the max date.
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            val dialog = DatePickerDialog(requireActivity(), R.style.DatePickerTheme, this, year, month, day)
            // Month is zero-based, so the range is 1 January of year 1 to 31 December 9999,
            // keeping the time of day already in c.
            dialog.datePicker.minDate = c.apply { set(1, 0, 1) }.timeInMillis
            dialog.datePicker.maxDate = c.apply { set(9999, 11, 31) }.timeInMillis

            return dialog
        }

        /**
         * The month arrives zero-based: picking 5 March 2024 gives (2024, 2, 5), which is
         * formatted as "2024/03/05".
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            Calendar.getInstance().run {
                set(year, month, day)
                onDateSet.invoke(DateUtil.formatDateWithPattern(timeInMillis, "yyyy/MM/dd"))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Reads 0 if the key is missing.
        val topMargin = requireArguments().getInt("arg_bottom_sheet_top_margin")
        val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // A collapsed sheet is treated as closed.
                    BottomSheetBehavior.STATE_COLLAPSED -> dismiss()
                    else -> {}
                }
            }
        }
        val dialog = EditHistoryDialog(context, topMargin, bottomSheetCallback).apply {
            setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else false
            }

            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // A tap on the dimmed area outside the sheet dismisses it.
                bottomSheetDialog.findViewById<View>(R.id.touch_outside)?.setOnClickListener { bottomSheetDialog.dismiss() }
                // If the sheet container is missing, the listener stops before expanding the sheet
                // or disabling drag.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
                with(BottomSheetBehavior.from(bottomSheet)) {
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                // Without dragging, the sheet can only be closed through back, an outside tap or
                // the buttons.
                bottomSheetDialog.behavior.setDraggable(false)
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FormBinding2>(inflater, R.layout.dialog_add_and_edit_personal_history_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment's public members, such as deleteEnabled, dateFocused and
        // onActionClicked, to the layout.
        binding.setPresenter(this)

        val args = requireArguments()
        // API 33 and later use the typed getParcelable; older versions use the untyped call with a
        // safe cast.
        val data: PersonalHistory? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("arg_bottom_sheet_data", PersonalHistory::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("arg_bottom_sheet_data") as? PersonalHistory
        }
        // Edit mode and the delete button depend only on whether an entry was passed.
        if (data != null) {
            isEdit = true
            binding.editProfileHistoryDeleteButton.visibility = View.VISIBLE
        }

        binding.captionText.text = getString(
            if (isEdit) R.string.history_title_dialog_edit else R.string.history_title_dialog_add,
            requireArguments().getString("arg_bottom_sheet_title")
        )

        // In add mode the field starts with today's date, e.g. "2024/03/05".
        binding.hintText.text = data?.date ?: DateUtil.formatDateWithPattern(Calendar.getInstance().timeInMillis, "yyyy/MM/dd")

        // Focus changes feed dateFocused, which resizes the underline.
        binding.hintText.setOnFocusChangeListener { v, hasFocus -> dateFocused.set(hasFocus) }

        binding.inputField.apply {
            setText(data?.text)
            // Set by hand because setText runs before the watcher below is attached and so never
            // reaches it.
            textLength.set(data?.text?.length ?: 0)
            setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Moving focus to the root hides the keyboard through the root's focus
                    // listener. Consuming Enter also keeps a newline out of the text.
                    binding.rootLayout.requestFocus(); return@setOnKeyListener true
                }; false
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    textLength.set(s?.toString()?.length ?: 0)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.rootLayout.setOnFocusChangeListener { v, hasFocus ->
            when {
                hasFocus -> AppHelper.hideKeyboardFromView(v)
            }
        }

        // Taken after the fields are filled, so in add mode the original date is today's date and
        // the original text is empty.
        originalHistory = PersonalHistory(binding.hintText.text.toString(), binding.inputField.text.toString())

    }

    private fun View.setSheetHeight(hasFocus: Boolean) {
        layoutParams = layoutParams.apply {
            // Converts the dimension chosen by focus into pixels and reassigns layoutParams so the
            // view is laid out again.
            height = this@EditHistoryBottomSheet.resources.getDimensionPixelSize(heightProvider.toIndex(hasFocus))
        }
    }

    /**
     * deleteEnabled is declared earlier, so it is already initialized when this setter runs.
     */
    private val textLength: ObservableInt = object : ObservableInt(0) {
        override fun set(value: Int) {
            super.set(value)
            // Enabled only for non-empty text of at most 320 characters
            deleteEnabled.set(value <= 320 && value != 0)
        }
    }

    fun onActionClicked(v: View) {
        when (v.id) {
            // dismiss() runs whether or not a listener is set.
            R.id.actionDelete -> listener?.run {
                onHistoryDeleted()
                dismiss()
            } ?: run {
                dismiss()
            }

            R.id.actionCancel -> dismiss()

            R.id.actionSave -> {
                // Built from what is on screen now, including a date picked in this session.
                val item = PersonalHistory(binding.hintText.text.toString(), binding.inputField.text.toString())
                if (isEdit)
                    // The flag compares only the dates: an original of "2024/03/05" saved as
                    // "2024/04/01" gives true.
                    listener?.onHistoryEdited(item, originalHistory.date != item.date)
                else
                    listener?.onHistoryAdded(item)
                dismiss()
            }

            R.id.hint_text -> {

                v.apply {
                    // Made focusable in touch mode just long enough to take focus, so the focus
                    // listener fires before the picker opens.
                    isFocusableInTouchMode = true
                    requestFocus()
                    isFocusableInTouchMode = false
                }

                val date = binding.hintText.text.toString()

                // The picker starts on the displayed date and writes its result back to the field;
                // it is shown through childFragmentManager under this sheet.
                DatePickerFragment(date) { newDate: String -> binding.hintText.text = newDate }
                    .show(childFragmentManager, DatePickerFragment::class.java.name)
            }
        }
    }

    fun setOnDialogEventListener(onDialogEventListener: OnHistoryEventListener) {
        this.listener = onDialogEventListener
    }

    interface OnHistoryEventListener {
        fun onHistoryAdded(item: PersonalHistory)
        /**
         * dateChanged is true when the saved date differs from the date shown when the sheet
         * opened.
         */
        fun onHistoryEdited(item: PersonalHistory, dateChanged: Boolean)
        fun onHistoryDeleted()
    }
}

/*
 * A bottom sheet that lists personal history entries taken from its arguments, lets the user add,
 * edit, re-sort or delete them through a nested editor sheet, and hands the edited list to a
 * DialogEventListener on save. Edits from the editor's callbacks go through HistoryListPresenter,
 * which calls back into onTagSelected or onTagRemoved. Every change mutates historyItems, sets
 * dirty and submits a fresh copy to the adapter. The item count is pushed into marginObservable,
 * which resizes the list's top margin and drives backPressCallback for the layout. While dirty is
 * set, the back key, outside taps, the close button and dragging down all go through showOrDismiss
 * to a discard confirmation instead of closing.
 */
package app.history.sheet

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.adapter.HistoryActionListener
import app.history.adapter.HistoryAdapter
import app.model.tenant.PersonalHistory
import app.ui.binding.BaseContactBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmenex.v2.R

class HistoryBottomSheet : BottomSheetDialogFragment(), HistoryActionListener, TagActionListener {

    private lateinit var binding: BaseContactBinding
    private var eventListener: DialogEventListener? = null
    /**
     * Set by every add, edit, reorder or delete and never cleared in this class; while true, every
     * closing path shows the discard confirmation.
     */
    private var dirty = false

    /**
     * Holds the current entry count; each set also rewrites the recycler view's top margin from
     * the dimension getTagViewType picks for that count.
     */
    private val marginObservable = object : ObservableInt(0) {
        override fun set(value: Int) {
            super.set(value)
            (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    resources.getDimensionPixelSize(positionFinder.getTagViewType(value))
        }
    }

    /**
     * Reads true while fewer than 30 entries exist; passing marginObservable as a dependency makes
     * data binding re-read it whenever the count changes.
     */
    private val backPressCallback = object : ObservableBoolean(marginObservable) {
        override fun get(): Boolean = marginObservable.get() < 30
    }

    /**
     * Built on first use because it needs a context; Discard dismisses the whole sheet, Edit only
     * closes the alert, and the alert cannot be cancelled, so the user must pick one.
     */
    private val dialogLazy = lazy {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.title_confirm_discard))
                .setMessage(getString(R.string.message_confirm_discard))
                .setPositiveButton(getString(R.string.action_discard)) { _, _ -> dismiss() }
                .setNegativeButton(getString(R.string.action_edit), null)
                .setCancelable(false)
                .create()
    }

    private val adapter = HistoryAdapter().apply { setActionListener(this@HistoryBottomSheet) }
    /**
     * Created with this fragment as its TagActionListener, so its onTagChanged calls come back
     * into onTagSelected or onTagRemoved here.
     */
    private val positionFinder: TagListCallbacks = HistoryListPresenter(this)
    private val historyItems = mutableListOf<PersonalHistory>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val sheetTopMargin = requireArguments().getInt(ARG_BOTTOM_SHEET_TOP_MARGIN)
        return SheetDialog(context, sheetTopMargin, object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // With peekHeight 0 and hiding disabled, collapsed is where a downward drag ends,
                // so it is treated as a close request.
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    return
                }
                if (dirty) {
                    // Snaps the sheet back open so it stays visible behind the discard
                    // confirmation.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                showOrDismiss()
            }
        }).apply {
            // Acts only on the release of Back and consumes it, so the default cancel never runs
            // and unsaved changes get the confirmation.
            setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_UP) {
                    return@setOnKeyListener false
                }
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener false
                }
                showOrDismiss()
                true
            }
            setOnShowListener {
                val sheet = it as BottomSheetDialog
                // Replaces the default cancel on an outside tap with the same confirmation check.
                sheet.findViewById<View>(R.id.touch_outside)?.setOnClickListener { showOrDismiss() }
                val layout = sheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        ?: return@setOnShowListener
                // Opens fully on show rather than at the zero peek height.
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_personal_history_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout, which reads the observables and routes clicks to
        // handleClick.
        binding.setViewModel(this)

        with(binding) {
            primaryView.text = requireArguments().getString(ARG_BOTTOM_SHEET_TITLE)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        val args = requireArguments()
        // API 33 and later use the typed overload; older releases fall back to the untyped one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList(ARG_BOTTOM_SHEET_DATA, PersonalHistory::class.java)
        } else {
            args.getParcelableArrayList<PersonalHistory>(ARG_BOTTOM_SHEET_DATA)
        }
        // Throws IllegalStateException if the arguments carry no list under this key.
        historyItems.addAll(checkNotNull(data?.toMutableList()))
        // Must come after inflation, since setting the count adjusts binding.recyclerView.
        marginObservable.set(historyItems.size)
        // The adapter always gets a snapshot copy, never the mutable historyItems itself.
        adapter.submitList(historyItems.toList())
    }

    fun getMarginObservable(): ObservableInt = marginObservable

    fun getBackPressCallback(): ObservableBoolean = backPressCallback

    override fun onHistoryClicked(index: Int, history: PersonalHistory) {
        showEditor(index, history)
    }

    override fun onTagSelected(history: PersonalHistory?, index: Int) {
        history ?: return
        // Replaces in place with no re-sort and marks unsaved changes.
        dirty = true
        historyItems[index] = history
        adapter.submitList(historyItems.toList())
    }

    override fun onTagRemoved(history: PersonalHistory?, index: Int) {
        history ?: return
        // Takes the entry out of its old slot and re-inserts it where its possibly changed date
        // belongs; with three entries and the edited one now older than both others, indexOfTag
        // returns 2 after the removal, so it lands last.
        historyItems.removeAt(index)
        insertHistory(history)
    }

    fun handleClick(view: View) {
        when (view.id) {
            R.id.close -> showOrDismiss()
            R.id.fab -> showEditor(null, null)
            // Hands over the live backing list and neither clears dirty nor dismisses the sheet.
            R.id.save -> eventListener?.onHistoriesChanged(historyItems)
        }
    }

    fun setEventListener(callback: DialogEventListener) {
        eventListener = callback
    }

    private fun insertHistory(history: PersonalHistory) {
        dirty = true
        // The first slot whose date is not newer than the new entry's, which keeps newest-first
        // order.
        val index = positionFinder.indexOfTag(historyItems, history)
        historyItems.add(index, history)
        marginObservable.set(historyItems.size)
        // The scroll waits for the commit callback so it runs on the updated list, and only a new
        // top entry triggers it.
        adapter.submitList(historyItems.toList()) {
            if (index == 0) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    private fun getDiscardDialog(): AlertDialog = dialogLazy.value

    private fun showEditor(index: Int?, history: PersonalHistory?) {
        // The editor gets this sheet's title and sits one space_layout lower than this sheet.
        val sheet = EditHistoryBottomSheet.newInstance(binding.primaryView.text.toString(), history,
                requireArguments().getInt(ARG_BOTTOM_SHEET_TOP_MARGIN) + resources.getDimensionPixelSize(R.dimen.space_layout))
        sheet.setOnDialogEventListener(object : EditHistoryBottomSheet.OnHistoryEventListener {
            override fun onHistoryEdited(history: PersonalHistory, remove: Boolean) {
                // index is null when the editor was opened from the add button, and index!! then
                // throws, so edit and delete are expected only for an existing entry; remove picks
                // re-sorting over in-place replacement.
                positionFinder.onTagChanged(history, remove, index!!)
            }

            override fun onHistoryDeleted() {
                dirty = true
                historyItems.removeAt(index!!)
                adapter.submitList(historyItems.toList())
                marginObservable.set(historyItems.size)
            }

            override fun onHistoryAdded(history: PersonalHistory) {
                insertHistory(history)
            }
        })
        sheet.show(childFragmentManager, EditHistoryBottomSheet::class.java.name)
    }

    // With unsaved changes, ask for confirmation instead of closing right away.
    private fun showOrDismiss() {
        if (dirty) {
            getDiscardDialog().run {
                // An already visible confirmation is dismissed and shown again rather than left as
                // is.
                if (isShowing) dismiss()
                show()
            }
            return
        }
        dismiss()
    }

    private class SheetDialog(context: Context, private val sheetTopMargin: Int,
                              private val sheetCallback: BottomSheetBehavior.BottomSheetCallback)
        : BottomSheetDialog(context, R.style.Theme_App_FullScreenDialog_BottomSheet) {

        override fun setContentView(contentView: View) {
            super.setContentView(contentView)
            // The content's parent is the sheet container the behavior is attached to; with no
            // parent nothing is configured.
            val parent = contentView.parent as? View ?: return
            with(parent) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val coordinatorLayout = rootView.findViewById<CoordinatorLayout>(R.id.coordinator)
                (coordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = sheetTopMargin
                coordinatorLayout.layoutParams = coordinatorLayout.layoutParams
                with(BottomSheetBehavior.from(this)) {
                    isFitToContents = true
                    isHideable = false
                    // Zero peek with hiding off leaves only expanded and collapsed, and the
                    // callback treats collapsed as a close request.
                    peekHeight = 0
                    addBottomSheetCallback(sheetCallback)
                }
            }
        }
    }

    interface DialogEventListener {
        fun onHistoriesChanged(histories: List<PersonalHistory>)
    }

    companion object Factory {

        private const val ARG_BOTTOM_SHEET_TITLE = "arg_bottom_sheet_title"
        private const val ARG_BOTTOM_SHEET_DATA = "arg_bottom_sheet_data"
        private const val ARG_BOTTOM_SHEET_TOP_MARGIN = "arg_bottom_sheet_top_margin"

        fun newInstance(sheetTitle: String, list: List<PersonalHistory>, sheetTopMargin: Int) = HistoryBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_BOTTOM_SHEET_TITLE, sheetTitle)
                // putParcelableArrayList takes an ArrayList, so the list is copied into one.
                putParcelableArrayList(ARG_BOTTOM_SHEET_DATA, ArrayList(list))
                putInt(ARG_BOTTOM_SHEET_TOP_MARGIN, sheetTopMargin)
            }
        }
    }
}

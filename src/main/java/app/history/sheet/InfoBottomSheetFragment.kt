/*
 * Shows a full-height bottom sheet for editing up to three link slots, each a URL and a title,
 * which start from the arguments set by newInstance. The layout binds to the observable fields and
 * calls onClick. An add button opens EditLinkSheet for its slot, and that sheet's save or delete
 * callback writes back into the fields and marks the sheet as changed. Save passes all slots to
 * the registered listener as Urls. The close button, back key, outside tap and collapse all go
 * through closeSheet, which asks for confirmation once anything has changed.
 */
package app.history.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.databinding.ObservableField
import app.model.tenant.ExternalLink
import app.model.tenant.Urls
import app.ui.binding.ContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmenex.v2.R

class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Puts every value in the arguments Bundle so it survives fragment recreation; null URLs
         * and titles are stored as they are, and margin_top is read again in onCreateDialog and
         * openLinkEditor.
         */
        fun newInstance(sheetTitle:String,
                        dataUrl1:String?,
                        dataUrl2:String?,
                        dataUrl3:String?,
                        dataTitle1:String?,
                        dataTitle2:String?,
                        dataTitle3:String?,
                        margin_top:Int): InfoBottomSheetFragment {
            val bsDialogFragment = InfoBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_TITLE, sheetTitle)
            bundle.putString(BUNDLE_DATA_1_URL, dataUrl1)
            bundle.putString(BUNDLE_DATA_2_URL, dataUrl2)
            bundle.putString(BUNDLE_DATA_3_URL, dataUrl3)
            bundle.putString(BUNDLE_DATA_TITLE_1, dataTitle1)
            bundle.putString(BUNDLE_DATA_TITLE_2, dataTitle2)
            bundle.putString(BUNDLE_DATA_TITLE_3, dataTitle3)
            bundle.putInt(BUNDLE_BOTTOM_SHEET_TOP_MARGIN, margin_top)
            bsDialogFragment.arguments = bundle
            return bsDialogFragment
        }

        private const val BUNDLE_TITLE = "arg_bottom_sheet_title"
        private const val BUNDLE_DATA_1_URL = "arg_bottom_sheet_data_url_1"
        private const val BUNDLE_DATA_2_URL = "arg_bottom_sheet_data_url_2"
        private const val BUNDLE_DATA_3_URL = "arg_bottom_sheet_data_url_3"
        private const val BUNDLE_DATA_TITLE_1 = "arg_bottom_sheet_data_title_1"
        private const val BUNDLE_DATA_TITLE_2 = "arg_bottom_sheet_data_title_2"
        private const val BUNDLE_DATA_TITLE_3 = "arg_bottom_sheet_data_title_3"
        private const val BUNDLE_BOTTOM_SHEET_TOP_MARGIN = "arg_bottom_sheet_top_margin"
    }

    private lateinit var binding: ContentBinding
    private var listener: OnDialogEventListener? = null
    /**
     * Built lazily on its first use, so requireContext() runs only when the fragment is attached;
     * the positive button dismisses the whole sheet, the negative one only closes the alert, and
     * setCancelable(false) stops back or outside taps from closing it.
     */
    private val confirmDialog by lazy {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.sheet_history_discard_title))
                .setMessage(getString(R.string.sheet_history_discard_message))
                .setPositiveButton(getString(R.string.sheet_history_discard_yes)) { _, _ ->
                    dismiss()
                }
                .setNegativeButton(getString(R.string.sheet_history_discard_no), null)
                .setCancelable(false)
                .create()
    }
    /**
     * Set to true only by the edit sheet's onSave and onDelete callbacks and not cleared in this
     * class, so one edit makes every later close ask for confirmation.
     */
    private var hasChanges: Boolean = false

    /**
     * Each field starts as "" and is overwritten in onViewCreated with argument values, which may
     * be null; the layout reads them through the binding.
     */
    val title = ObservableField("")
    val saveEnabled = ObservableBoolean(true)
    val dataUrl1 = ObservableField("")
    val dataUrl2 = ObservableField("")
    val dataUrl3 = ObservableField("")
    val dataTitle1 = ObservableField("")
    val dataTitle2 = ObservableField("")
    val dataTitle3 = ObservableField("")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx: Context = requireContext()
        val topMargin = requireArguments().getInt(BUNDLE_BOTTOM_SHEET_TOP_MARGIN)
        // 4 and 3 are BottomSheetBehavior's collapsed and expanded states; a drag down to
        // collapsed is turned into a close request.
        val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, v: Float) {}
            override fun onStateChanged(bottomSheet: View, i: Int) {
                if (i == 4) {
                    // With changes, the sheet is put back to expanded first, so it stays visible
                    // behind the confirmation dialog that closeSheet then shows.
                    if (hasChanges) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.setState(3)
                    }
                    closeSheet()
                }
            }
        }
        // Hooks setContentView so the sizing runs once the content has a parent: the sheet frame
        // gets full height, the coordinator gets the argument's top margin, and the behavior skips
        // the collapsed state, cannot be hidden, has peek 0 and reports state changes to the
        // callback above.
        val dialog: Dialog = object : BottomSheetDialog(ctx, R.style.STheme_Managed) {
            override fun setContentView(view: View) {
                super.setContentView(view)
                // If the view has no View parent, the default sheet layout and behavior are left
                // unchanged.
                val parent: View = view.parent as? View ?: return
                val params = parent.layoutParams
                // -1 is MATCH_PARENT, so the sheet fills the space below the top margin.
                params.height = -1
                val coordinatorLayout: CoordinatorLayout =
                    parent.rootView.findViewById(R.id.dialog_layout)
                val coParam = coordinatorLayout.layoutParams as
                        ViewGroup.MarginLayoutParams
                coParam.topMargin = topMargin
                coordinatorLayout.layoutParams = coParam
                val behavior = BottomSheetBehavior.from(parent)
                behavior.setSkipCollapsed(true)
                behavior.setHideable(false)
                behavior.setPeekHeight(0)
                behavior.addBottomSheetCallback(bottomSheetCallback)
            }
        }
        // Only the key-up of back is consumed and routed to closeSheet, so the dialog's own cancel
        // never runs; other keys return false and keep their default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                closeSheet()
                return@setOnKeyListener true
            }
            false
        }
        // Runs each time the dialog is shown: a tap on the dim area outside the sheet goes through
        // closeSheet, and the sheet is forced to expanded (3); if the sheet frame is not found,
        // only the expansion is skipped.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val container = d.findViewById<FrameLayout>(R.id.container) //this container is the modal
            container?.setOnClickListener {
                closeSheet()
            }
            //this is the bottom sheet
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(3)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the lateinit binding; onViewCreated depends on it being set here first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_bottom_sheet_content, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the view model, so the layout reads its observable fields and
        // sends clicks to onClick.
        binding.setViewModel(this)
        title.set(requireArguments().getString(BUNDLE_TITLE))
        dataUrl1.set(requireArguments().getString(BUNDLE_DATA_1_URL))
        dataUrl2.set(requireArguments().getString(BUNDLE_DATA_2_URL))
        dataUrl3.set(requireArguments().getString(BUNDLE_DATA_3_URL))
        dataTitle1.set(requireArguments().getString(BUNDLE_DATA_TITLE_1))
        dataTitle2.set(requireArguments().getString(BUNDLE_DATA_TITLE_2))
        dataTitle3.set(requireArguments().getString(BUNDLE_DATA_TITLE_3))
    }

    /**
     * Add buttons map to slot numbers 1 to 3, which become the request code that comes back in the
     * editor callbacks.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.close -> closeSheet()
            R.id.add_button -> openLinkEditor(1)
            R.id.add_button2 -> openLinkEditor(2)
            R.id.add_button3 -> openLinkEditor(3)
            R.id.save_button -> {
                // Null fields become "" in the order url1, title1, url2, title2, url3, title3; the
                // sheet stays open after submit, and nothing happens if no listener is set.
                listener?.onSubmit(Urls(
                        dataUrl1.get() ?: "",
                        dataTitle1.get() ?: "",
                        dataUrl2.get() ?: "",
                        dataTitle2.get() ?: "",
                        dataUrl3.get() ?: "",
                        dataTitle3.get() ?: ""))
            }
        }
    }

    fun setOnDialogEventListener(onDialogEventListener: OnDialogEventListener) {
        listener = onDialogEventListener
    }

    /**
     * A slot's existing link goes to the editor only when its URL is not blank; for example, a URL
     * of "  " sends null, so the editor opens empty.
     */
    private fun openLinkEditor(requestCode: Int) {
        val title = getString(R.string.sheet_history_title)
        var link: ExternalLink? = null
        when (requestCode) {
            1 -> {
                if (!dataUrl1.get().isNullOrBlank()) {
                    link = ExternalLink(dataUrl1.get() ?: "", dataTitle1.get() ?: "")
                }
            }
            2 -> {
                if (!dataUrl2.get().isNullOrBlank()) {
                    link = ExternalLink(dataUrl2.get() ?: "", dataTitle2.get() ?: "")
                }
            }
            3 -> {
                if (!dataUrl3.get().isNullOrBlank()) {
                    link = ExternalLink(dataUrl3.get() ?: "", dataTitle3.get() ?: "")
                }
            }
            else -> throw IllegalArgumentException()
        }
        // The editor's top margin is this sheet's margin plus dialog_margin_top; for example, 100
        // px plus 24 px places it at 124 px.
        val editSheet = EditLinkSheet.newInstance(title, link, requestCode,
                requireArguments().getInt(BUNDLE_BOTTOM_SHEET_TOP_MARGIN) +
                        resources.getDimensionPixelSize(R.dimen.dialog_margin_top))
        editSheet.setDialogListener(object :EditLinkSheet.LinkDialogListener{

            // requestCode is the slot number given above, so the result goes back into the slot
            // that was opened.
            override fun onSave(link: ExternalLink, requestCode: Int) {
                hasChanges = true
                when(requestCode){
                    1 -> {
                        dataUrl1.set(link.url)
                        dataTitle1.set(link.title)
                    }
                    2 -> {
                        dataUrl2.set(link.url)
                        dataTitle2.set(link.title)
                    }
                    3 -> {
                        dataUrl3.set(link.url)
                        dataTitle3.set(link.title)
                    }
                    else -> throw IllegalArgumentException()
                }
            }

            // Clearing sets the fields to null; a later save sends "" for that slot.
            override fun onDelete(requestCode: Int) {
                hasChanges = true
                when(requestCode){
                    1 -> {
                        dataUrl1.set(null)
                        dataTitle1.set(null)
                    }
                    2 -> {
                        dataUrl2.set(null)
                        dataTitle2.set(null)
                    }
                    3 -> {
                        dataUrl3.set(null)
                        dataTitle3.set(null)
                    }
                    else -> throw IllegalArgumentException()
                }
            }
        })
        // Shown with childFragmentManager, so the editor belongs to this fragment.
        editSheet.show(childFragmentManager, EditHistoryBottomSheet::class.java.name)
    }

    /**
     * Without changes dismiss runs at once; with changes it runs only from the confirmation dialog's
     * handler.
     */
    private fun closeSheet(){
        if(hasChanges){
            // An alert that is already showing is dismissed and shown again, so a repeated close
            // request does not stack a second dialog.
            if(confirmDialog.isShowing){
                confirmDialog.dismiss()
            }
            confirmDialog.show()
        } else {
            dismiss()
        }
    }

    /**
     * Receives all three slots when the save button is pressed.
     */
    interface OnDialogEventListener{
        fun onSubmit(urls: Urls)
    }
}

/*
 * Shows an editable list of tag names in a full-height bottom sheet. The list is seeded from a
 * comma-separated argument string, and the user can remove tags or append ones chosen in a nested
 * picker sheet. Every way out of the sheet goes through requestClose: dragging it down, the back
 * key, and the close and cancel buttons. requestClose asks for confirmation once tagsChanged is
 * set, which removals and non-empty picker results do and nothing shown clears. Instances need the
 * arguments set by newInstance, because the dialog and view setup read them with requireArguments.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.tenant.Tag
import app.model.tenant.TenantTag
import app.ui.adapter.TagsAdapter
import app.ui.binding.BaseContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmenex.v2.R

class TagSheetFragment :
    BottomSheetDialogFragment(),
    TagsAdapter.OnRemoveTagClickListener {
    /**
     * Assigned in onCreateView; reading it before then throws, so the remove and picker callbacks
     * rely on the view already existing.
     */
    private lateinit var binding: BaseContentBinding
    private var listener: TagsChangeListener? = null
    private val initialTags = mutableListOf<Tag>()
    private val adapter = TagsAdapter()
    /**
     * While true, requestClose shows confirmDialog instead of dismissing.
     */
    private var tagsChanged = false

    /**
     * Built lazily because requireContext only works once the fragment is attached. Being
     * non-cancelable, it closes only through its buttons: the positive one dismisses the whole
     * sheet, the negative one just the prompt.
     */
    private val confirmDialog by lazy {
        AlertDialog
            .Builder(requireContext())
            .setTitle(getString(R.string.close_tags_picker_title))
            .setMessage(getString(R.string.close_tags_picker_message))
            .setPositiveButton(getString(R.string.close_tags_picker_confirm)) { _, _ -> dismiss() }
            .setNegativeButton(getString(R.string.dialog_cancel), null)
            .setCancelable(false)
            .create()
    }

    val title = ObservableField<String>("")
    /**
     * True once the list holds MAX_TAGS_COUNT or more tags, e.g. 20 tags gives true and 19 gives
     * false.
     */
    val canAddTags = ObservableBoolean(false)
    val addEnabled = ObservableBoolean(true)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Gap above the sheet, which FullHeightSheetDialog applies as the coordinator's top
        // margin.
        val topMargin = requireArguments().getInt(ARG_BOTTOM_SHEET_TOP_MARGIN)
        val bottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // FullHeightSheetDialog sets peekHeight to 0, so reaching STATE_COLLAPSED means
                // the sheet was dragged down to close. With pending edits the sheet is pushed back
                // to expanded before the prompt appears; without them requestClose dismisses
                // directly.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Keep the sheet open while the close confirmation is pending
                        if (tagsChanged) {
                            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                        requestClose()
                    }
                }
            }
        return FullHeightSheetDialog(context, topMargin, bottomSheetCallback).apply {
            setOnKeyListener { dialog, keyCode, event ->
                onDialogKey(dialog, keyCode, event)
            }
            setOnShowListener {
                onDialogShow(it)
            }
        }
    }

    private fun requestClose() {
        if (tagsChanged) {
            if (confirmDialog.isShowing) {
                confirmDialog.dismiss()
            }
            confirmDialog.show()
            return
        }

        dismiss()
    }

    /**
     * Acts only on the release of the back key, so one press gives one close request. Returning
     * true consumes it, so the dialog's own back handling does not cancel the sheet; other keys
     * pass through.
     */
    private fun onDialogKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean =
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            requestClose()
            true
        } else {
            false
        }

    /**
     * Wires the close button if the layout has one and forces the sheet fully open when shown. If
     * the Material sheet container is missing, expansion is skipped.
     */
    private fun onDialogShow(it: DialogInterface?) {
        val bottomSheetDialog = it as BottomSheetDialog
        val closeButton = bottomSheetDialog.findViewById<FrameLayout>(R.id.button_close)
        closeButton?.setOnClickListener {
            onCloseClick(it)
        }
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet,
            ) ?: return
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun onCloseClick(view: View) {
        requestClose()
    }

    private fun onAddTagClick(view: View) {
        // The picker title embeds this sheet's title argument; a missing tag type becomes an empty
        // string.
        val sheetTitle = getString(R.string.add_tag_to_title, requireArguments().getString(ARG_BOTTOM_SHEET_TITLE))
        val tagType = requireArguments().getString(ARG_TAG_TYPE).orEmpty()
        showTagPicker(sheetTitle, tagType, TagPickerCallback())
    }

    private fun showTagPicker(
        sheetTitle: String,
        tagType: String,
        callback: AddTagBottomSheetDialogFragment.OnDialogEventListener,
    ) {
        // Current names go to the picker as one trimmed, comma-joined string, e.g. ["a", " b"]
        // becomes "a,b". The header's top edge becomes the picker's top margin, and the child
        // fragment manager ties the picker to this sheet.
        val tagsData = adapter.currentList.joinToString(",") { it.tagName.trim() }
        val bottomSheet =
            AddTagBottomSheetDialogFragment.newInstance(
                sheetTitle,
                tagsData,
                tagType,
                binding.sheetHeader.top,
            )
        bottomSheet.setOnDialogEventListener(callback)
        bottomSheet.show(childFragmentManager, AddTagBottomSheetDialogFragment::class.java.name)
    }

    override fun onRemoveTagClick(position: Int) {
        // Edits a copy and resubmits it, so the list the adapter already holds is never changed in
        // place.
        val filteredTags = adapter.currentList.toMutableList()
        // Negative positions such as RecyclerView.NO_POSITION are ignored.
        if (position < 0) return

        filteredTags.removeAt(position)
        adapter.submitList(filteredTags)

        binding.editProfileSheetTagPlaceHolder.visibility =
            if (filteredTags.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        canAddTags.set(false)
        tagsChanged = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_tag_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.setFragment(this)
        title.set(requireArguments().getString(ARG_BOTTOM_SHEET_TITLE))

        binding.addTagButton.setOnClickListener { onAddTagClick(it) }

        val tagsRecyclerView = binding.tagsList

        // Skips blank pieces and trims the rest, e.g. "a, ,b " gives ["a", "b"]. A null argument
        // leaves the list empty.
        requireArguments().getString(ARG_BOTTOM_SHEET_DATA)?.split(",")?.forEach { tagName ->
            if (!tagName.isBlank()) {
                initialTags.add(Tag(tagName = tagName.trim()))
            }
        }

        tagsRecyclerView.adapter = adapter
        tagsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter.setOnRemoveTagClickListener(this)

        if (initialTags.isEmpty()) {
            binding.editProfileSheetTagPlaceHolder.visibility = View.VISIBLE
        } else {
            binding.editProfileSheetTagPlaceHolder.visibility = View.GONE
            adapter.submitList(initialTags)
        }

        canAddTags.set(adapter.currentList.size >= MAX_TAGS_COUNT)
    }

    /**
     * The confirm branch reports the current names without closing the sheet, and does nothing
     * when no listener is set.
     */
    fun handleClick(view: View) {
        when (view.id) {
            R.id.button_confirm -> {
                listener?.onTagsSelected(adapter.currentList.map { it.tagName })
            }

            R.id.button_cancel -> {
                requestClose()
            }
        }
    }

    fun setListener(onDialogEventListener: TagsChangeListener) {
        listener = onDialogEventListener
    }

    interface TagsChangeListener {
        fun onTagsSelected(tags: List<String>)
    }

    /**
     * Appends every picked tag, trimmed, after the existing ones and recomputes canAddTags and the
     * placeholder from the new size. For example, 18 current tags plus 3 picked gives 21, so
     * canAddTags becomes true.
     */
    private inner class TagPickerCallback : AddTagBottomSheetDialogFragment.OnDialogEventListener {
        override fun onTagsConfirmed(tagsData: List<TenantTag>) {
            // An empty picker result leaves tagsChanged as it was before.
            tagsChanged = tagsChanged || tagsData.isNotEmpty()
            val filteredTags = adapter.currentList.toMutableList()

            tagsData.forEach {
                filteredTags.add(Tag(tagName = it.tagName.trim()))
            }

            canAddTags.set(filteredTags.size >= MAX_TAGS_COUNT)
            binding.editProfileSheetTagPlaceHolder.visibility =
                if (filteredTags.isNotEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            adapter.submitList(filteredTags)
        }
    }

    private class FullHeightSheetDialog(context: Context, private val topMargin: Int, private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback) :
        BottomSheetDialog(
            context,
            R.style.AppTheme_BottomSheetDialogTheme,
        ) {
        /**
         * Runs when the dialog receives its content. The sheet container gets MATCH_PARENT height
         * and the coordinator gets the top margin. The behavior becomes non-hideable with zero
         * peek height, so a downward drag settles in STATE_COLLAPSED, which the fragment's
         * callback treats as a close request.
         */
        override fun setContentView(view: View) {
            super.setContentView(view)
            val parent = view.parent as? View ?: return
            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val rootView = parent.rootView
            val coordinator = rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_root_coordinator)
            val params = coordinator.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            coordinator.layoutParams = params
            BottomSheetBehavior
                .from(parent)
                .apply {
                    isFitToContents = true
                    isHideable = false
                    peekHeight = 0
                    addBottomSheetCallback(bottomSheetCallback)
                }
        }
    }

    companion object {
        private const val ARG_TAG_TYPE = "arg_tag_type"
        private const val ARG_BOTTOM_SHEET_TITLE = "arg_bottom_sheet_title"
        private const val ARG_BOTTOM_SHEET_DATA = "arg_bottom_sheet_data"
        private const val ARG_BOTTOM_SHEET_TOP_MARGIN = "arg_bottom_sheet_top_margin"

        // Once this many tags are present, adding is blocked
        private const val MAX_TAGS_COUNT = 20

        /**
         * Tag names are expected as one comma-separated string, the same format showTagPicker
         * produces.
         */
        fun newInstance(
            sheetTitle: String,
            sheetData: String,
            tagType: String,
            topMargin: Int,
        ): TagSheetFragment {
            val addTagFragment = TagSheetFragment()
            val arguments =
                Bundle().apply {
                    this.putString(ARG_TAG_TYPE, tagType)
                    this.putString(ARG_BOTTOM_SHEET_TITLE, sheetTitle)
                    this.putString(ARG_BOTTOM_SHEET_DATA, sheetData)
                    this.putInt(ARG_BOTTOM_SHEET_TOP_MARGIN, topMargin)
                }
            addTagFragment.arguments = arguments
            return addTagFragment
        }
    }
}

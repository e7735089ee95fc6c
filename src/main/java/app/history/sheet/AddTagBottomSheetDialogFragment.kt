/*
 * A bottom sheet for picking up to 20 tags, either from a suggestion list or by typing a new name,
 * that hands the chosen tags to a listener on confirm. The arguments set by newInstance give the
 * title, the saved tags, the tag type and the top margin. onViewCreated loads the saved names into
 * savedTagNames, passes the tag type to the presenter and wires the two lists and the search box.
 * Tag data arriving through showHistory replaces suggestionTags. Each text change, add or remove
 * then builds a SearchRequest that updateTagSuggestion debounces, filters off the main thread and
 * submits to the suggestion adapter. savedTagNames holds the normalized names that suggestions are
 * filtered against, while the selected tags shown and confirmed live in selectedTagAdapter's list.
 */
package app.history.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectedTagAdapter
import app.adapter.SuggestionAdapter
import app.api.ApiException
import app.model.tenant.TenantTag
import app.model.tenant.TenantTags
import app.repository.ContentRepository
import app.ui.binding.ScreenBinding
import app.util.AppHelper
import app.util.DialogHelper
import app.util3.normalizeForSearch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import com.dalmenex.v2.R

class AddTagBottomSheetDialogFragment : BottomSheetDialogFragment(), SelectedTagAdapter.OnItemRemoveListener,
    SuggestionAdapter.OnSuggestionClickListener, HistoryView {

    // A pending suggestion update: the text to search for, how long to wait first
    // and where the suggestion list should scroll once it is shown.
    private class SearchRequest(
        val search: String,
        val debounce: Duration,
        val scrollTarget: ScrollTarget? = null
    ) {
        /**
         * findScrollIndex checks preferTop first: when it is true the result is 0 even if
         * scrollToTag is set. Otherwise it gives the index of scrollToTag, or null when there is
         * no tag or it is absent. For example, with ["a","b"] and scrollToTag "b" the result is 1,
         * and with "c" it is null.
         */
        class ScrollTarget(val preferTop: Boolean? = null, val scrollToTag: String? = null) {
            fun findScrollIndex(suggestionTags: List<String>) = when {
                preferTop == true -> 0
                scrollToTag == null -> null
                else -> suggestionTags.indexOf(scrollToTag).takeIf { it >= 0 }
            }
        }
    }

    /**
     * Assigned in onCreateView, so any code that touches views must run after that.
     */
    private lateinit var binding: ScreenBinding

    private var onDialogEventListener: OnDialogEventListener? = null

    /**
     * Set to true on every add or remove, and read by the collapse callback in onCreateDialog.
     */
    private var tagsChanged = false

    interface OnDialogEventListener {
        fun onTagsConfirmed(tags: List<TenantTag>)
    }

    companion object {
        /**
         * The keys written here must match those read in onCreateDialog and onViewCreated.
         * savedTags is one comma-separated string that onViewCreated splits.
         */
        fun newInstance(
            sheetTitle: String, savedTags: String, tagType: String, sheetTopMargin: Int
        ): AddTagBottomSheetDialogFragment {
            val fragment = AddTagBottomSheetDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("arg_tag_type", tagType)
                putString("arg_bottom_sheet_title", sheetTitle)
                putString("arg_bottom_sheet_saved_tags", savedTags)
                putInt("arg_bottom_sheet_top_margin", sheetTopMargin)
            }
            return fragment
        }
    }

    private val mSuggestionAdapter = SuggestionAdapter()
    private val selectedTagAdapter: SelectedTagAdapter = SelectedTagAdapter()

    /**
     * Built with this fragment as its view, and reset in onDestroy.
     */
    private val mPresenter: DateInputCallback = TagsPresenter(this, ContentRepository.getInstance())

    /**
     * These observable fields reach the layout through binding.setViewModel(this) in
     * onViewCreated.
     */
    val titleField = ObservableField("")
    val limitReachedField = ObservableBoolean(false)
    val hasTagsField = ObservableBoolean(false)

    /**
     * Replaced as a whole by showHistory and read on IO threads while suggestions are filtered.
     */
    private var suggestionTags: List<TenantTag> = emptyList()
    /**
     * Normalized names of the selected tags. It is used to skip duplicates, hide selected tags
     * from suggestions and count toward the limit of 20.
     */
    private val savedTagNames = mutableListOf<String>()

    /**
     * This is a separate scope from lifecycleScope, so cancelChildren in updateTagSuggestion drops
     * only pending suggestion jobs. The SupervisorJob keeps the scope usable after its children
     * are cancelled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private class TagBottomSheetDialog(
        context: Context,
        private val sheetTopMargin: Int,
        private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    ) : BottomSheetDialog(
        context, R.style.TagsBottomSheetDialog
    ) {
        // The content's parent is the sheet container. Setting it to MATCH_PARENT and putting the
        // top margin on the coordinator makes the sheet fill the screen below that margin. Because
        // peekHeight is 0 and the sheet is not hideable, dragging down goes to the collapsed
        // state, which the callback turns into a dismiss.
        override fun setContentView(view: View) {
            super.setContentView(view)

            val bottomSheet = view.parent as? View ?: return
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.rootView.findViewById<CoordinatorLayout>(R.id.bottom_sheet_coordinator).apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = sheetTopMargin
                }
            }

            BottomSheetBehavior.from(bottomSheet).apply {

                isFitToContents = true
                isHideable = false
                peekHeight = 0
                addBottomSheetCallback(bottomSheetCallback)
            }
        }
    }

    /**
     * This runs once the dialog is shown, when the views exist. A tap on the top margin area
     * closes the sheet. If the material sheet container cannot be found, the method returns before
     * the sheet is expanded and dragging is turned off.
     */
    private fun configureBottomSheet(dialog: TagBottomSheetDialog, di: DialogInterface) {
        (di as BottomSheetDialog).apply {
            findViewById<FrameLayout>(R.id.tagsTopMargin)?.setOnClickListener {
                dismissSheet(dialog, it)
            }

            val bottomSheet = findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setDraggable(false)
        }
    }

    private fun dismissSheet(dialog: TagBottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    private fun onDialogKey(
        dialog: TagBottomSheetDialog, di: DialogInterface, keyCode: Int, event: KeyEvent
    ): Boolean {
        // Only the release of the back key dismisses the sheet and is consumed. The press and all
        // other keys return false and fall through to default handling.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            return true;
        }
        return false
    }

    /**
     * Touching the suggestion list hides the keyboard. Returning false lets the RecyclerView still
     * scroll and deliver item clicks.
     */
    private fun onTagListTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()
        AppHelper.hideKeyboardFromView(binding.root)
        return false
    }

    /**
     * Cancel only closes the sheet. Confirm closes it and then passes a copy of the selected list.
     */
    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.tagFilterCancelButton -> {
                dismiss()
            }

            R.id.tagFilterButton -> {
                dismiss()
                onDialogEventListener?.onTagsConfirmed(selectedTagAdapter.currentList.toList())
            }
        }
    }

    /**
     * Clearing the text fires afterTextChanged with blank text, which hides this icon and resets
     * the suggestions at once.
     */
    private fun clearSearchText(view: View) {
        binding.searchInput.text?.clear()
    }

    /**
     * Pressing OK on the error dialog closes the whole sheet.
     */
    private fun onErrorDialogOk(di: DialogInterface, which: Int) {
        dismiss()
    }

    fun setOnDialogEventListener(onDialogEventListener: OnDialogEventListener) {
        this.onDialogEventListener = onDialogEventListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val sheetTopMargin =
            requireArguments().getInt("arg_bottom_sheet_top_margin")

        class ListenForDismissOnBottomCallback : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            // On collapse, if tags were changed, the sheet is put back to the expanded state
            // before dismiss is called.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (tagsChanged) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    dismiss()
                }
            }
        }

        // The dismiss callback is a local class so that it can read tagsChanged and call dismiss
        // on this fragment.
        val dialog = TagBottomSheetDialog(context, sheetTopMargin, ListenForDismissOnBottomCallback())

        dialog.setOnKeyListener { di, keyCode, event ->
            onDialogKey(dialog, di, keyCode, event)
        }
        dialog.setOnShowListener { di ->
            configureBottomSheet(dialog, di)
        }

        return dialog
    }

    /**
     * Shows the API error, and its OK button routes to onErrorDialogOk.
     */
    override fun showFilter(exception: ApiException?) {
        DialogHelper.showApiError(
            requireContext(), exception, DialogInterface.OnClickListener(this::onErrorDialogOk)
        )
    }

    /**
     * Stores the tags and refreshes the suggestions without delay for the current text, scrolling
     * the list to the top.
     */
    override fun showHistory(tenantTags: TenantTags) {
        lifecycleScope.launch {
            this@AddTagBottomSheetDialogFragment.suggestionTags = tenantTags.tags
            updateTagSuggestion(
                SearchRequest(
                    binding.searchInput.text.toString(), Duration.ZERO,
                    SearchRequest.ScrollTarget(true)
                )
            )
        }
    }

    /**
     * Returns a lazy sequence of tags not yet selected, cut to limit when one is given. The filter
     * runs only when the caller iterates it, which findSuggestionTags does inside its own IO
     * context.
     */
    private suspend fun getNotAddedTenantTags(limit: Int? = null) =
        withContext(Dispatchers.IO) {
            suggestionTags.asSequence().filterNot {
                savedTagNames.contains(it.normalizedTagName)
            }.let {
                if (limit != null) it.take(limit) else it
            }
        }

    /**
     * Removes the tag, frees a slot under the limit and unmarks its name. The refresh then scrolls
     * the suggestions to the removed tag, so it is visible where it reappears.
     */
    override fun onItemRemove(position: Int) {
        lifecycleScope.launch {
            // A negative position, such as one for an item no longer bound, is ignored.
            if (position < 0) return@launch
            val previousList = selectedTagAdapter.currentList.toMutableList()
            val removed = previousList[position]
            previousList.removeAt(position);
            selectedTagAdapter.submitList(previousList)
            hasTagsField.set(previousList.size > 0)
            tagsChanged = true
            limitReachedField.set(false)
            savedTagNames.remove(removed.tagName.normalizeForSearch())
            updateTagSuggestion(
                SearchRequest(
                    binding.searchInput.text.toString(), Duration.ZERO,
                    SearchRequest.ScrollTarget(scrollToTag = removed.tagName)
                )
            )
        }
    }

    /**
     * Adds the tag at the front of the selected list unless its normalized name is already
     * selected. The scroll to position 0 waits for the submitList callback, so it runs after the
     * new item is in place.
     */
    override fun onSuggestionClick(tag: TenantTag, position: Int) {
        lifecycleScope.launch {
            if (position < 0) return@launch
            if (savedTagNames.contains(tag.normalizedTagName)) return@launch
            val previousList = selectedTagAdapter.currentList.toMutableList()
            previousList.add(0, tag)
            hasTagsField.set(true)
            selectedTagAdapter.submitList(previousList.toList()) {
                binding.secondaryList.smoothScrollToPosition(0)
            }
            savedTagNames.add(tag.normalizedTagName)
            // At most 20 tags can be selected
            if (savedTagNames.size >= 20) limitReachedField.set(true)
            updateTagSuggestion(
                SearchRequest(
                    binding.searchInput.text.toString(),
                    Duration.ZERO
                )
            )
            tagsChanged = true
        }
    }

    /**
     * For blank input, the result is the first 20 unselected tags. Otherwise an exact match comes
     * first, if it is not already selected: the known tag with that normalized name, or a new
     * TenantTag built from the raw input with count 0. Unselected tags whose normalized name
     * starts with the search fill the list up to 20. For example, if the input normalizes to ab
     * and the known tags are ab, abc and xab, the result is ab then abc.
     */
    private suspend fun findSuggestionTags(input: String): List<TenantTag> = withContext(Dispatchers.IO) {
        if (input.isBlank()) {
            return@withContext getNotAddedTenantTags(20).toList()
        }
        val result = mutableListOf<TenantTag>()
        val search = input.normalizeForSearch()
        if (!savedTagNames.contains(search)) {
            result.add(
                suggestionTags.find { it.normalizedTagName == search } ?: TenantTag(
                    input, search, 0
                )
            )
        }
        // Subtracting result stops an exact match from being listed twice, which depends on
        // TenantTag equality. The take keeps the total at 20 or fewer.
        result.addAll(
            (getNotAddedTenantTags() - result.toSet()).filter {
                it.normalizedTagName.startsWith(search)
            }.take(20 - result.size).toList()
        )
        result
    }

    /**
     * Each call cancels any request still waiting, so only the latest one is shown. The search
     * runs on IO and the list is submitted on Main. The scroll runs in the submitList callback, so
     * it uses the committed list.
     */
    private suspend fun updateTagSuggestion(request: SearchRequest) {
        // Drop any pending update so only the latest request is shown
        scope.coroutineContext.cancelChildren()
        scope.launch {
            // With 500 ms, each keystroke cancels the previous wait. A search runs only after the
            // typing has paused that long.
            delay(request.debounce)
            val result = findSuggestionTags(request.search)
            withContext(Dispatchers.Main) {
                mSuggestionAdapter.submitList(result) {
                    request.scrollTarget?.let { scrollTo ->
                        val resultStrings = result.map { it.tagName }
                        scrollTo.findScrollIndex(resultStrings)?.let { scrollIndex ->
                            binding.recyclerView.scrollToPosition(scrollIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        // Uses data binding inflation, so the layout can be bound to this fragment in
        // onViewCreated.
        binding = DataBindingUtil.inflate<ScreenBinding>(inflater, R.layout.dialog_add_tag_bottom_sheet, group, false)
        return binding.root
    }

    override fun onDestroy() {
        // Stops pending suggestion jobs so they cannot touch binding after the fragment is
        // destroyed.
        scope.coroutineContext.cancelChildren()
        mPresenter.onReset()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.setViewModel(this)

        titleField.set(requireArguments().getString("arg_bottom_sheet_title"))

        val tagsParam = requireArguments().getString("arg_bottom_sheet_saved_tags")
        if (tagsParam != null) {
            // Empty parts are dropped, so "a,,b" gives two names. These names are only marked as
            // selected and are not added to selectedTagAdapter.
            val tags = tagsParam.split(",").filterNot { it.isEmpty() }
            this.savedTagNames.addAll(tags.map { it.normalizeForSearch() })
            limitReachedField.set(tags.size >= 20)
        }
        // Passes the tag type to the presenter, or an empty string if the argument is missing.
        mPresenter.onDateChanged(requireArguments().getString("arg_tag_type", ""))


        binding.recyclerView.adapter = mSuggestionAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mSuggestionAdapter.setOnSuggestionClickListener(this)

        binding.recyclerView.setOnTouchListener(this::onTagListTouch)

        binding.secondaryList.adapter = selectedTagAdapter
        binding.secondaryList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        selectedTagAdapter.setOnItemRemoveListener(this)


        binding.iconView.setOnClickListener(this::clearSearchText)

        val searchInput = binding.searchInput
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Blank text refreshes the suggestions immediately. Other text is trimmed and
                // debounced by 500 ms. Both cases scroll the list to the top.
                if (editable.isNullOrBlank()) {
                    binding.iconView.visibility = View.GONE
                    lifecycleScope.launch {
                        updateTagSuggestion(
                            SearchRequest(
                                "", Duration.ZERO,
                                SearchRequest.ScrollTarget(preferTop = true)
                            )
                        )
                    }
                } else {
                    binding.iconView.visibility = View.VISIBLE

                    lifecycleScope.launch {
                        updateTagSuggestion(
                            SearchRequest(
                                editable.toString().trim(),
                                500.milliseconds,
                                SearchRequest.ScrollTarget(preferTop = true)
                            )
                        )
                    }
                }
            }
        })

        // Focuses the search box as soon as the view is set up.
        searchInput.requestFocus()
    }
}

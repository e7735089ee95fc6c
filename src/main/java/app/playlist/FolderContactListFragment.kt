/*
 * Shows the contacts of one Folders object passed as an argument, with ContactListPresenter doing
 * the loading. The fragment implements PlaylistView, so the presenter drives it through those
 * callbacks, most of which set the Observable fields the layout binds to. The presenter is built
 * in onCreate, before any view exists, and started in onViewCreated. onClick routes the bar's
 * views to the contact picker, the list editor or presenter actions. A back-stack listener reloads
 * the list when a screen stacked above closes, and onListEdited tells the owner after each change.
 */
package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.contact.addedit.ContactPickerFragment
import app.contactdetail.OpensContactDetail
import app.data.DataItem
import app.group.AddGroupPersonalFragment
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.UserDataRepository
import app.ui.binding.SearchSortBinding
import app.util.AppHelper
import app.util.onScrolledToEnd
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.Folders
import com.dalmenex.v2.data.model.Sort

/**
 * One folder's (or group's) contacts [fragment_contact_list_directory], opened from a row of the
 * directory's shared, personal or group page. The spinner switches to another folder of the same
 * page; loading, paging and the folder rules live in ContactListPresenter.
 */
class FolderContactListFragment : BaseFragment(), PlaylistView {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    // --- what the binding reads ---
    val resultsSearchEnabled = ObservableBoolean(false)
    /**
     * Set in onViewCreated from the folder type and the profile flag.
     */
    val titleVisible = ObservableBoolean(true)
    /**
     * Holds the number the presenter passes to setSelectedCount.
     */
    val contactTypeSearchSort = ObservableInt(0)
    val sortVisible = ObservableBoolean(false)
    /**
     * Index in spinnerData of the folder now open. It is set by removeItemAt and by the spinner
     * listener.
     */
    val spinnerSelectedItemPos = ObservableInt(0)
    val iconClearVisible = ObservableBoolean(false)
    val iconSearchVisible = ObservableBoolean(false)
    /**
     * Set only by showSelecting: true while selecting, if presenter.hasPermission() allows it.
     */
    val subtitleLabelVisible = ObservableBoolean(false)
    /**
     * Replaced by onSortChange.
     */
    val sortValue = ObservableField(Sort())
    val errorSearch = ObservableBoolean(false)
    val spinnerEnabled = ObservableBoolean(true)
    /**
     * The flags from hintVisible through subtitleTextVisible that setButtonsEnabled sets:
     * hintVisible follows its first flag, headerVisible and subtitleTextVisible its second.
     */
    val hintVisible = ObservableBoolean(false)
    /**
     * Set by showEmpty; hideEmpty keeps it true only while the adapter has no rows.
     */
    val emptyVisible = ObservableBoolean(false)
    val errorViews = ObservableBoolean(false)
    val menuVisible = ObservableBoolean(false)
    val headerVisible = ObservableBoolean(true)
    val actionText = ObservableBoolean(true)
    val subtitleTextVisible = ObservableBoolean(false)
    val emptyTextEnabled = ObservableBoolean(false)
    /**
     * True between startEditing and stopEditing.
     */
    val progressVisible = ObservableBoolean(false)
    /**
     * Always given a new ArrayList copy of folderNames. ObservableField.set notifies only when the
     * new value is a different object.
     */
    val spinnerData = ObservableField<ArrayList<String>>()

    private lateinit var binding: SearchSortBinding
    private val adapter = ContactListAdapter(true)
    lateinit var presenter: ContactListPresenter
        private set
    /**
     * Filled by setTitle in call order, so entry i is the spinner's item i. The rename handler in
     * onClick overwrites the entry at the open index.
     */
    private val folderNames = ArrayList<String>()
    /**
     * Stores the presenter's flag from setEditMode; isEditing returns it.
     */
    private var loadingMore = false
    /**
     * Set in onCreate from the arguments. The list editor's onSaved renames this same object.
     */
    private lateinit var folder: Folders

    /** Told the list after it was renamed here, or its contacts were added, moved or deleted. */
    var onListEdited: ((Folders) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkNotNull throws an IllegalStateException when the argument is missing, so the
        // fragment must come from newInstance.
        @Suppress("DEPRECATION")
        folder = checkNotNull(requireArguments().getParcelable(ARG_FOLDER))
        // The presenter gets the adapter itself and fills its rows directly. This fragment only
        // receives the PlaylistView callbacks.
        presenter = ContactListPresenter(
            this, AccountRepository.getInstance(), UserDataRepository.getInstance(),
            PresenceRepository.getInstance(), adapter, folder
        )
        // The lambda receives a contact, its position and a location array and forwards them to
        // presenter.requestLocationUpdate.
        adapter.setAdapterCallback(OpensContactDetail(this) { contact, position, location ->
            presenter.requestLocationUpdate(contact, position, location)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list_directory, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout reads the Observable fields above from this fragment.
        binding.setViewModel(this)
        binding.resultList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultList.adapter = adapter
        // Reaching the end of the list asks the presenter for the next page.
        binding.resultList.onScrolledToEnd { presenter.loadMore() }
        binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
        presenter.start()
        // A personal list can be edited, a group when the tenant lets users edit groups.
        titleVisible.set(folder.type == 2 || folder.type == 3 && UserDataRepository.getInstance().profile.groupEditAPIAvailable)
        // Refreshes only if the adapter is currently in selection mode; otherwise it just hides
        // the selection controls.
        showSelecting(false)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // A Spinner also calls this on first layout and when its selection is set in code.
                // The check drops calls for the index already open, so only a real change reaches
                // presenter.selectSort.
                if (position == spinnerSelectedItemPos.get()) return
                spinnerSelectedItemPos.set(position)
                presenter.selectSort(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        presenter.refresh()
        // Recording the depth now lets the listener tell a closing screen (depth falls) from a new
        // one (depth rises).
        stackDepth = requireActivity().supportFragmentManager.backStackEntryCount
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(stackListener)
    }

    /** A screen stacked over the page (a contact's detail, where he may have been deleted) closed: its contacts and counts are read again. */
    private var stackDepth = 0
    private val stackListener = FragmentManager.OnBackStackChangedListener {
        val depth = requireActivity().supportFragmentManager.backStackEntryCount
        // Example: depth recorded as 3, a contact's detail is pushed to 4 and nothing reloads.
        // When it closes, 3 < 4, so the list reloads and the owner is told.
        if (depth < stackDepth) presenter.refresh().also { onListEdited?.invoke(folder) }
        stackDepth = depth
    }

    override fun onDestroyView() {
        // Pairs with the addition in onViewCreated, so the activity's manager does not keep
        // calling into a fragment whose view is gone.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(stackListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter was built in onCreate, so it is released at the matching point, not with
        // the view.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The bar: select (hintText), add a contact (subtitleText, or its avatar button headerLayout),
     * edit the list (titleText); while selecting, delete the checked contacts (titleLabel), ask the
     * operator to input the checked cards (subtitleLabel), and leave (actionLabel, else back).
     */
    fun onClick(view: View) {
        when (view) {
            binding.hintText -> showSelecting(true)
            // The new contact starts with the folder's type as its contactType. When the picker
            // reports a result, the list reloads and the owner is told.
            binding.subtitleText, binding.headerLayout -> ContactPickerFragment.newInstance(Contact2().apply { contactType = folder.type }, folder.id, false).also {
                it.setOnResultListener { presenter.refresh(); onListEdited?.invoke(folder) }
                AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, it, ContactPickerFragment::class.java.name)
            }
            // On save, the folder is renamed in place; a null field text gives an empty name. Then
            // the spinner entry at the open index is replaced and a fresh copy is pushed to
            // spinnerData.
            binding.titleText -> AddGroupPersonalFragment.newInstance(folder.type, folder).also { edit ->
                edit.onSaved = {
                    // the page's title (its entry in the spinner) takes the new name
                    folder.folderName = edit.firstFieldText.get().orEmpty()
                    folderNames[spinnerSelectedItemPos.get()] = folder.folderName
                    spinnerData.set(ArrayList(folderNames))
                    onListEdited?.invoke(folder)
                }
                AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, edit, AddGroupPersonalFragment::class.java.name)
            }
            binding.titleLabel -> presenter.moveSelected()
            binding.subtitleLabel -> presenter.deleteSelected()
            // While selecting, this leaves selection mode. Otherwise it goes back.
            binding.actionLabel -> if (adapter.selectionModeProperty) showSelecting(false) else onBackClick()
        }
    }

    /** Selection mode: the rows get check boxes (the presenter marks the selectable ones as it loads them again). */
    private fun showSelecting(selecting: Boolean) {
        // The list reloads only when the mode actually changes. Calling showSelecting(true) twice
        // reloads once.
        if (adapter.selectionModeProperty != selecting) {
            adapter.selectionModeProperty = selecting
            presenter.refresh()
        }
        binding.titleLabel.visibility = if (selecting) View.VISIBLE else View.GONE
        // subtitleLabel appears only while selecting and only when presenter.hasPermission() is
        // true.
        subtitleLabelVisible.set(selecting && presenter.hasPermission())
    }

    fun onBackClick() {
        // With an empty parent back stack, nothing happens.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
    }

    fun onSortChange(sort: Sort, shouldClose: Boolean) {
        sortValue.set(sort)
        // The list reloads with the new sort even when the sort panel stays open.
        if (shouldClose) sortVisible.set(false)
        presenter.refresh()
    }

    // --- PlaylistView ---

    override fun showLoading() {}
    override fun hideLoading() {}

    override fun showItems(selectedItemId: String?, firstIds: List<String>, secondIds: List<String>, thirdIds: List<String>) {
        // Only a non-null selectedItemId shows, as a long toast; the three id lists are not used.
        selectedItemId?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
    }

    override fun updateItem(item: Contact) {}

    override fun showItemMenu(item: Contact, position: Int, location: IntArray) {
        // Redraws the row before the contact detail opens through OpensContactDetail; the location
        // array is not used here.
        adapter.notifyItemChanged(position)
        OpensContactDetail(this).onContactActionClicked(item)
    }

    /**
     * Returns a new list of the rows whose checked flag is set, empty when none are checked.
     */
    override fun getItems(): List<Contact> = adapter.items.filter { it.checked }

    override fun setItemChecked(checked: Boolean, item: Contact) {}

    override fun setEnabled(enabled: Boolean) {}

    override fun setDuration(durationMs: Long) {}

    /**
     * The count goes to Fragment.getString as a string resource id, not as a number to format.
     */
    override fun formatCount(count: Int): String = getString(count)

    /**
     * first is the resource id and last its one format argument.
     */
    override fun formatRange(first: Int, last: Int): String = getString(first, last)

    override fun showDataItem(item: DataItem) {}
    override fun updateDataItem(item: DataItem) {}

    override fun showEmpty() {
        emptyVisible.set(true)
    }

    override fun hideEmpty() {
        // A non-empty adapter hides the empty view; with zero rows it stays shown.
        emptyVisible.set(adapter.itemCount == 0)
    }

    override fun refreshList() {
        // Stops the pull-to-refresh indicator.
        binding.refreshLayout.isRefreshing = false
    }

    override fun close() {}
    override fun showSaved() {
        adapter.notifyDataSetChanged()
        // Runs after the full redraw, so the owner is told once the rows are up to date.
        onListEdited?.invoke(folder)
    }

    /** Called by start once the page's folders are named (setTitle) and the open one marked (removeItemAt). */
    override fun scrollToTop() {
        // The copy gives spinnerData a new object, so the spinner is notified even when the names
        // are unchanged.
        spinnerData.set(ArrayList(folderNames))
    }

    override fun clearSelection() {}

    /** Outside selection mode, for a shared or personal folder the server lets the user edit: select (first), add (second, also its avatar button). */
    override fun setButtonsEnabled(first: Boolean, second: Boolean) {
        hintVisible.set(first)
        subtitleTextVisible.set(second)
        headerVisible.set(second)
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun setSelectedCount(count: Int) {
        // The count is stored in contactTypeSearchSort, which the layout reads.
        contactTypeSearchSort.set(count)
    }

    override fun startEditing() {
        progressVisible.set(true)
    }

    override fun stopEditing() {
        progressVisible.set(false)
    }

    override fun reload() {
        // Returns the list to its first row; it does not load anything.
        binding.resultList.scrollToPosition(0)
    }

    override fun scrollToPosition(position: Int) {}

    override fun isEditing(): Boolean = loadingMore

    override fun setEditMode(enabled: Boolean) {
        loadingMore = enabled
    }

    override fun showEmptyMessage() {}

    override fun setTitle(title: String) {
        // Names are only appended here, never cleared.
        folderNames.add(title)
    }

    override fun resetView() {}

    override fun removeItemAt(position: Int) {
        // Records the index as the open folder's spinner position, so the spinner listener ignores
        // a selection at that same index.
        spinnerSelectedItemPos.set(position)
    }

    companion object {
        private const val ARG_FOLDER = "ARG_FOLDER"

        fun newInstance(folder: Folders) = FolderContactListFragment().apply {
            // The folder travels in the arguments, which onCreate requires.
            arguments = Bundle().apply { putParcelable(ARG_FOLDER, folder) }
        }
    }
}

/*
 * Shows a swipe-dismissable list of up to four directory rows, each gated by profile flags, and
 * sends the chosen one to a count request, a folder chooser or a file picker. onViewCreated builds
 * the adapter and fills the rows. It then asks DownloadDirectoryPresenter for counts, which enable
 * or disable the shared and personal rows through setDownloadEnabled and setLoading. Every
 * presenter request locks the activity through onDownloadComplete and unlocks it through
 * onRequestFinished or onRequestError. Child screens get this fragment as their callback, so their
 * onResult closes this screen too and passes the result on to callBackDownload.
 */
package app.download

import app.base.BaseFragment
import app.compat.ContextColors
import app.callback.DownloadCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectDownloadDirectoryAdapter
import app.api.ApiException
import app.profile.SwipeBackLayout
import app.repository.AccountRepository
import app.repository.ListRepository
import app.repository.UserDataRepository
import app.ui.binding.FragmentToolbarBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.data.model.DownloadClearDirectory
import com.dalmenex.v2.R

/**
 * Lets the user pick which contact directory to download, shown inside a swipe-back layout.
 */

class DownloadDirectoryFragment : BaseFragment(), ClearContactsNavigator, DownloadCallback, View.OnClickListener, SwipeBackLayout.SwipeBackListener
{
    companion object Factory
    {
        fun create() = DownloadDirectoryFragment()
    }

    private lateinit var binding: FragmentToolbarBinding
    private lateinit var presenter: DownloadDirectoryPresenter
    private lateinit var selectDownloadDirectoryAdapter: SelectDownloadDirectoryAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var ivShadow: ImageView

    // Set by whoever shows this screen and read in dismissWithResult, so it must be assigned
    // before a child screen or onResult reports a result, or the lateinit read throws.
    lateinit var callBackDownload: DownloadCallback

    // contactType of the checked row; 10 matches no branch in onSelectClicked, so the select
    // button does nothing until a row is picked.
    private var selectedDirectory = 10
    // Adapter position of the personal row (contactType 2), which setLoading updates; stays 0 when
    // that row is not added.
    private var externalIndex = 0
    // Adapter position of the shared row (contactType 1), which setDownloadEnabled updates; stays
    // 0 when that row is not added.
    private var clearDirectoryIndex = 0
    // Bound observable, set only to true and only in onItemSelected within this class.
    val clearEnabled = ObservableBoolean()

    private val userRepository = UserDataRepository.getInstance()

    /**
     * Helper method to populate static directories into the adapter (all contacts, personal, etc)
     */

    private fun populateDirectories()
    {
        // Each of the first three rows needs both the profile's availability flag and the matching
        // localDownloadContactsEnabled switch; the group row depends on the switch alone.
        val profile = UserDataRepository.getInstance().profile

        if (profile.downloadInternalContactAvailable && profile.localDownloadContactsEnabled!!.internal) {
            val allContacts = getString(R.string.download_all_contacts)
            selectDownloadDirectoryAdapter.addItem(DownloadClearDirectory(0, allContacts, false, true))
        }

        if (profile.downloadSharedContactAvailable && profile.localDownloadContactsEnabled!!.shared) {
            val downloadShared = getString(R.string.download_dropbox_contacts)
            selectDownloadDirectoryAdapter.addItem(DownloadClearDirectory(1, downloadShared, false, false))
            // Read right after adding, so itemCount - 1 is the new row's position: with the
            // all-contacts row present the shared row sits at 1, without it at 0.
            clearDirectoryIndex = selectDownloadDirectoryAdapter.itemCount - 1
        }

        if (profile.downloadPersonalContactAvailable && profile.localDownloadContactsEnabled!!.personal) {
            val personalContacts = getString(R.string.download_myself_contacts)
            selectDownloadDirectoryAdapter.addItem(DownloadClearDirectory(2, personalContacts, false, false))
            // Same for the personal row: with both earlier rows present it is at 2, with only the
            // shared row before it at 1.
            externalIndex = selectDownloadDirectoryAdapter.itemCount - 1
        }

        if (profile.localDownloadContactsEnabled!!.group) {
            val downloadFiles = getString(R.string.download_files_contacts)
            selectDownloadDirectoryAdapter.addItem(DownloadClearDirectory(3, downloadFiles, false, true))
        }

        // The adapter is attached only after every row has been added.
        recyclerView.adapter = selectDownloadDirectoryAdapter

    }

    /**
     * Reports the download result to the callback and dismisses this screen
     */

    private fun dismissWithResult(result: Boolean)
    {
        callBackDownload.onResult(result)
        dismissFragment()
    }

    /**
     * Handles the select button for the currently selected directory
     */

    private fun onSelectClicked()
    {
        // Dispatches on contactType, not adapter position: 0 requests the count through the
        // presenter, 1 and 2 open the folder chooser with that type, 3 opens the file picker, and
        // the initial 10 is ignored.
        when (selectedDirectory) {
            0 -> presenter.loadClearContacts()
            1, 2 -> showFolderDialog()
            3 -> showFileDialog()
        }
    }

    override fun setLoading(loading: Boolean)
    {
        // The presenter passes totalCount != 0, so a personal count of 0 disables the personal row
        // and 3 enables it; a failed request passes false.
        selectDownloadDirectoryAdapter.getItem(externalIndex).isEnabled = loading
        selectDownloadDirectoryAdapter.notifyItemChanged(externalIndex)
    }

    override fun onSwipeProgress(fraction: Float, offset: Float)
    {
        // The shadow fades as the swipe grows: offset 0.25 gives alpha 0.75, and offset 1 makes it
        // invisible.
        ivShadow.alpha = 1.0f - offset
    }

    override fun onStart()
    {
        super<BaseFragment>.onStart()
    }

    override fun onPause()
    {
        super<BaseFragment>.onPause()
    }

    override fun onDestroyView()
    {
        // An answer that comes after the page closed (another tab chosen) has no page to update.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onRequestFinished()
    {
        // A count request ended: the lock is released. (onFinish here finished MainActivity, the
        // page's host, after each count, and no dialog could open on the page after that.)
        setActivityLocked(requireContext(), false)
    }

    override fun onDownloadComplete()
    {
        // Called by the presenter before each request starts; passing true locks the activity
        // until onRequestFinished or onRequestError passes false.
        setActivityLocked(requireContext(), true)
    }

    override fun onNavigateBack()
    {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    override fun setDownloadEnabled(enabled: Boolean)
    {
        // Driven by loadExternalCount: a totalCount other than 0 enables the shared row, and an
        // error disables it.
        selectDownloadDirectoryAdapter.getItem(clearDirectoryIndex).isEnabled = enabled
        selectDownloadDirectoryAdapter.notifyItemChanged(clearDirectoryIndex)
    }

    fun showFolderDialog()
    {
        // selectedDirectory is 1 or 2 here. The child reads it back from its arguments, and
        // because this fragment is its callback, a result from the folder screen closes both
        // screens.
        val folderFragment = DownloadFolderSelectFragment.Factory.create(selectedDirectory)
        folderFragment.callBackDownload = this
        folderFragment.show(parentFragmentManager, DownloadFolderSelectFragment::class.java.name)
    }

    fun showFileDialog()
    {
        val fileFragment = FolderPickerFragment.newInstance()
        // The picker's result reaches this fragment through onResult, which closes this screen as
        // well.
        fileFragment.callBackDownload = this
        fileFragment.show(parentFragmentManager, FolderPickerFragment::class.java.name)
    }

    override fun showErrorDialog(title: Int, message: Int)
    {
        // loadClearContacts passes the contact count as title and 0 as message, so the count
        // reaches ContactDownloadFragment in its first argument.
        val errorFragment = ContactDownloadFragment.newInstance(title, message)
        errorFragment.setCallBackDownload(this)
        errorFragment.show(parentFragmentManager, ContactDownloadFragment::class.java.name)
    }

    /**
     * Handles the select and close buttons
     *
     * @param view control that handled the click event
     *
     */

    override fun onClick(view: View)
    {
        // Only the select and close controls are handled; other ids are ignored.
        when (view.id) {
            R.id.historyCount -> onSelectClicked()
            R.id.toolbarClose -> dismissFragment()
        }
    }

    override fun onCreate(savedState: Bundle?)
    {
        super.onCreate(savedState)

        val clearContactRepository: ListRepository = ListRepository.getInstance()
        val contactListRepository: AccountRepository = AccountRepository.getInstance()
        val userDataRepository: UserDataRepository = UserDataRepository.getInstance()

        // Built once per fragment instance, so it outlives a destroyed and recreated view;
        // onDestroyView only clears its subscriptions.
        this.presenter = DownloadDirectoryPresenter(
                this,
                clearContactRepository,
                contactListRepository,
                userDataRepository
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_directory_select, container, false)

        // A full-size tinted view sits behind the swipe layout, and onSwipeProgress fades it while
        // the content is dragged from the left edge.
        ivShadow = ImageView(requireContext())
        ivShadow.setBackgroundColor(ContextColors.getColor(requireContext(), R.color.colorPastDarkLight))

        val parent = MAMRelativeLayout(requireContext())
        parent.addView(ivShadow, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        val swipeLayout = SwipeBackLayout(requireContext())
        swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
        swipeLayout.setOnSwipeBackListener(this)
        swipeLayout.addView(binding.root)

        parent.addView(swipeLayout)

        // The wrapper, not binding.root, becomes the fragment's view.
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is bound as the layout's presenter variable.
        binding.setPresenter(this)

        // Single choice: every row is cleared, the tapped row is checked, and the title view and
        // clearEnabled are switched on.
        selectDownloadDirectoryAdapter = SelectDownloadDirectoryAdapter(object : SelectDownloadDirectoryAdapter.DownloadDirectoryCallback {
            override fun onItemSelected(downloadClearDirectory: DownloadClearDirectory, position: Int)
            {
                selectDownloadDirectoryAdapter.deselectAll()
                selectDownloadDirectoryAdapter.getItem(position).isChecked = true
                selectDownloadDirectoryAdapter.notifyItemChanged(position)

                clearEnabled.set(true)
                binding.titleView.isEnabled = true
                // contactType is stored rather than the position, since rows are skipped by
                // profile flags and positions shift.
                selectedDirectory = downloadClearDirectory.contactType
            }
        })

        recyclerView = binding.listView
        AppHelper.configureVerticalRecycler(recyclerView, true)

        // Rows must exist before the counts below arrive, because setLoading and
        // setDownloadEnabled read rows by their stored positions.
        populateDirectories()

        // These conditions repeat those in populateDirectories, so each request only targets a row
        // that was added.
        if (userRepository.profile.downloadPersonalContactAvailable && userRepository.profile.localDownloadContactsEnabled!!.personal)
            presenter.loadSelectedContacts()

        if (userRepository.profile.downloadSharedContactAvailable && userRepository.profile.localDownloadContactsEnabled!!.shared)
            presenter.loadExternalCount()

    }

    override fun onResult(result: Boolean)
    {
        // Called by child screens; forwards their result and closes this screen.
        dismissWithResult(result)
    }

    override fun onRequestError(error: ApiException)
    {
        // An error releases the lock the request took, closes any open dialogs and shows a generic
        // close dialog; the ApiException text is not shown.
        setActivityLocked(requireContext(), false)
        DialogHelper.dismissAll()
        DialogHelper.createCloseDialog(requireActivity(), getString(R.string.generic_error_title), getString(R.string.contact_download_error), null, false)
    }
}

/*
 * Confirmation screen for a contact download. It lists the selected contacts and starts a
 * background write service when the user confirms. newInstance supplies the count and type, and
 * the caller sets the folder, group and result callback through setters. On confirm, the screen
 * checks the network and counts contacts for the selected type. It then asks the presenter, which
 * calls back into one of the startServiceFor* methods. Each of those starts
 * WriteContactToPhoneService, reports true to the callback and dismisses the fragment. The content
 * sits inside a SwipeBackLayout, and swiping fades a shadow layer behind it.
 */
package app.download

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DirectorySectionAdapter
import app.adapter.FolderSectionAdapter
import app.base.BaseFragment
import app.callback.DownloadCallback
import app.model.enums.TimeLimit
import app.profile.SwipeBackLayout
import app.repository.ListRepository
import app.repository.UserDataRepository
import app.ui.binding.FragmentListBinding
import app.util.AppHelper
import app.util.ContactsHelper
import app.util.DialogHelper
import app.util.NetworkHelper
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ContactGroup
import com.dalmenex.v2.data.model.FolderList
import com.dalmenex.v2.service.service.WriteContactToPhoneService
import androidx.core.content.ContextCompat

class ContactDownloadFragment : BaseFragment(), DownloadCallback, ConfirmDownloadView,
    View.OnClickListener, SwipeBackLayout.SwipeBackListener {
    /**
     * Must be set through setCallBackDownload before any result or service start. Otherwise
     * notifyDownloadFinished fails on the uninitialized property.
     */
    private lateinit var callBackDownload: DownloadCallback
    private lateinit var presenter: ConfirmDownloadPresenter

    private var contactCount = 0
    /**
     * 10 matches none of types 0 to 3. With it, setupRecyclerView sets no adapter and
     * startDownload throws IllegalArgumentException.
     */
    private var contactType: Int = 10
    /**
     * Needed for types 1 and 2 only. It is read in onViewCreated, so it must be set before the
     * view is created.
     */
    private lateinit var selectedFolder: FolderList
    /**
     * Needed for type 3 only, under the same timing rule as selectedFolder.
     */
    private lateinit var selectedGroup: ContactGroup

    private lateinit var binding: FragmentListBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * Shared singleton whose isChecked flag is cleared just before a download starts.
     */
    private val progressController: ListRepository = ListRepository.getInstance()

    private lateinit var ivShadow: ImageView

    /**
     * Hides the keyboard bound to this view's root, then dismisses the fragment.
     */
    override fun onNavigateBack() {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    /**
     * Builds rlContent holding the full-size shadow first and the swipe layout second.
     * RelativeLayout draws children in order, so the shadow sits beneath the swiped content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirm_download,
            container,
            false
        )

        ivShadow = ImageView(requireContext())
        ivShadow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_transparent30))
        val rlContent = MAMRelativeLayout(requireContext())
        rlContent.addView(ivShadow, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        val slBack = SwipeBackLayout(requireContext())
        slBack.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
        slBack.setOnSwipeBackListener(this)
        // The inflated binding root is the swipe layout's only child, so the whole screen moves
        // with the drag.
        slBack.addView(binding.root)
        rlContent.addView(slBack)

        return rlContent
    }

    /**
     * requireArguments throws if no arguments were set, so the fragment should come from
     * newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactCount = requireArguments().getInt("BUNDLE_ARG_CONTACT_COUNT", 0)
        contactType = requireArguments().getInt("BUNDLE_ARG_SELECTED_DIRECTORY", 10)
        val userRepository = UserDataRepository.getInstance()
        // The presenter gets this fragment as its view, so its dialogs and start calls land here.
        presenter = ConfirmDownloadPresenter(userRepository, this)
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout as its binding model.
        binding.setModel(this)
        recyclerView = binding.listView
        AppHelper.configureVerticalRecycler(recyclerView, false)
        setupRecyclerView()
    }

    fun setCallBackDownload(callBackDownload: DownloadCallback) {
        this.callBackDownload = callBackDownload
    }

    /**
     * Forwards the result to the stored callback, then closes this screen.
     */
    override fun onResult(finished: Boolean) {
        notifyDownloadFinished(finished)
    }

    /**
     * Only called for types 1 and 2. Any other type yields an empty string.
     */
    private fun getDownloadCountText() = when (contactType) {
        1 -> getString(R.string.selected_directory_count_allocation, contactCount)
        2 -> getString(R.string.selected_directory_count_personal, contactCount)
        else -> ""
    }

    /**
     * Type 0 shows one count row. Types 1 and 2 show a count row plus one header row per folder;
     * two folders give three rows. Type 3 shows a count row and the group name. ConcatAdapter
     * keeps the count row first.
     */
    private fun setupRecyclerView() {
        val countAdapter = DirectorySectionAdapter()

        when (contactType) {
            0 -> {
                countAdapter.addItem(getString(R.string.selected_directory_count, contactCount))
                recyclerView.adapter = countAdapter
            }

            1, 2 -> {
                countAdapter.addItem(getDownloadCountText())

                val folderAdapter = FolderSectionAdapter()
                selectedFolder.folderList.forEach {
                    folderAdapter.addItem(getString(R.string.folder_name_header_title, it.name))
                }

                val adapter = ConcatAdapter()
                adapter.addAdapter(countAdapter)
                adapter.addAdapter(folderAdapter)

                recyclerView.adapter = adapter
            }

            3 -> {
                val folderAdapter = FolderSectionAdapter()
                countAdapter.addItem(getString(R.string.selected_directory_group_folder_count, contactCount))
                folderAdapter.addItem(getString(R.string.folder_name_header_title, selectedGroup.groupName))

                val adapter = ConcatAdapter()
                adapter.addAdapter(countAdapter)
                adapter.addAdapter(folderAdapter)
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Every start path calls this with true right after starting the service, so true means
     * "started", not "finished writing".
     */
    private fun notifyDownloadFinished(finished: Boolean) {
        callBackDownload.onResult(finished)
        dismissFragment()
    }

    /**
     * Clicks on any other view id are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.text_view_confirm -> startDownload()
            R.id.image_button_cancel -> dismissFragment()
        }
    }

    private fun startDownload() {
        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(activity)

        // Without a network, only a close dialog appears. Nothing is counted and no service
        // starts.
        if (!isNetworkAvailable) {
            DialogHelper.createCloseDialog(
                requireActivity(),
                getString(R.string.dialog_err_header_error_general),
                getString(R.string.dialog_err_content_check_network_connection),
                null,
                false
            )
            return
        }

        // The phone-side count depends on the type. Folder types count matches against the
        // selected folders, and the group type counts by groupId. Unknown types throw before any
        // check.
        val contactPhone: Int = when (contactType) {
            0 -> ContactsHelper.countContactsByPhone(context, TimeLimit.INTERNAL.maxValue)
            1, 2 -> ContactsHelper.countMatchingContacts(
                context,
                selectedFolder.folderList
            )

            3 -> ContactsHelper.countContactsByPhone(context, selectedGroup.groupId)
            else -> throw IllegalArgumentException()
        }

        val total = ContactsHelper.countContacts(context)

        // On false the presenter has already shown the dialog, so this just stops.
        if (!presenter.canDownload(total, contactPhone, contactCount)) {
            return
        }

        // Cleared only after the limit check passes, so a rejected download leaves the flag
        // untouched.
        progressController.isChecked = false
        presenter.startDownloadByType(contactType)
    }

    /**
     * Sends type 0 and the count with no folder or group.
     */
    override fun startServiceForAll() {
        requireActivity().startService(
            Intent(
                requireActivity(),
                WriteContactToPhoneService::class.java
            ).also { intent ->
                intent.putExtra("ARG_CONTACT_TYPE", 0)
                intent.putExtra("ARG_CONTACT_COUNT", contactCount)
            })
        Toast.makeText(requireActivity(), getString(R.string.started_download_background), Toast.LENGTH_SHORT).show()
        notifyDownloadFinished(true)
    }

    /**
     * Passes the stored type (1 or 2) unchanged, together with the selected folder and the count.
     */
    override fun startServiceForFolder() {
        requireActivity().startService(
            Intent(
                requireActivity(),
                WriteContactToPhoneService::class.java
            ).also { intent ->
                intent.putExtra("ARG_CONTACT_TYPE", contactType)
                intent.putExtra("ARG_FOLDER", selectedFolder)
                intent.putExtra("ARG_CONTACT_COUNT", contactCount)
            })
        Toast.makeText(requireActivity(), getString(R.string.started_download_background), Toast.LENGTH_SHORT).show()
        notifyDownloadFinished(true)
    }

    /**
     * Sends the group and type 3 but no count extra, unlike the other two start paths.
     */
    override fun startServiceForGroup() {
        requireActivity().startService(
            Intent(
                requireActivity(),
                WriteContactToPhoneService::class.java
            ).also { intent ->
                intent.putExtra("ARG_GROUP", selectedGroup)
                intent.putExtra("ARG_CONTACT_TYPE", 3)
            })
        Toast.makeText(requireActivity(), getString(R.string.started_download_background), Toast.LENGTH_SHORT).show()
        notifyDownloadFinished(true)
    }

    /**
     * Clears any open dialogs first, so the new error dialog is the only one showing.
     */
    override fun showErrorDialog(title: Int, message: Int) {
        DialogHelper.dismissAll()
        DialogHelper.createOkDialogCancelable(requireActivity(), getString(title), getString(message), null, false)
    }

    /**
     * The shadow fades as the swipe grows. A scrollPercent of 0.25 gives an alpha of 0.75.
     */
    override fun onSwipeProgress(pixelOffset: Float, scrollPercent: Float) {
        ivShadow.alpha = 1 - scrollPercent
    }

    fun setSelectedFolder(selectedFolders: FolderList) {
        selectedFolder = selectedFolders
    }

    fun setSelectedGroup(selectedGroup: ContactGroup) {
        this.selectedGroup = selectedGroup
    }

    companion object {
        /**
         * Only the count and type go into the Bundle. The folder, group and callback are plain
         * fields and must be set again on any new instance.
         */
        fun newInstance(contactCount: Int, selectedDirectory: Int): ContactDownloadFragment = ContactDownloadFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putInt("BUNDLE_ARG_CONTACT_COUNT", contactCount)
                bundle.putInt("BUNDLE_ARG_SELECTED_DIRECTORY", selectedDirectory)
            }
        }
    }
}

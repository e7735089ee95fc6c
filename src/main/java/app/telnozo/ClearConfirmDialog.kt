/*
 * Asks the user to confirm clearing contacts for a numeric code read from its arguments: 0 for all
 * contacts, 1 or 2 for the download folders in selectedFolder, and 3 for selectedGroup.
 * newInstance stores the count and the code. The caller then hands over the folder or group and a
 * ClearCallback, and onCreate reads all of them back from the arguments and the target fragment.
 * onViewCreated fills a list with a message row and, for codes 1 to 3, one row per folder or one
 * row with the group's name. Confirm sends the code through ClearOptionDispatcher to a delete
 * method, which starts DeleteContactFromPhoneService, shows a toast, reports true to the callback
 * and dismisses; cancel or a left-edge swipe only dismisses.
 */
package app.telnozo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.profile.SwipeBackLayout
import app.repository.ListRepository
import app.util.AppHelper
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.data.model.ContactGroup
import com.dalmenex.v2.data.model.DownloadFolderList
import com.dalmenex.v2.service.service.DeleteContactFromPhoneService
import app.base.BaseFragment
import app.callback.ClearCallback
import app.compat.ContextColors
import app.adapter.DirectorySectionAdapter
import app.adapter.FolderSectionAdapter
import app.ui.binding.ListScreenBinding6
import com.dalmenex.v2.R

class ClearConfirmDialog : BaseFragment(), View.OnClickListener,
    ConfirmClearListener, SwipeBackLayout.SwipeBackListener, ClearCallback {

    private lateinit var binding : ListScreenBinding6
    /**
     * Read only for code 3; setSelectedGroup must run before onViewCreated, or populateList
     * throws. It is kept in the arguments, so a dialog the system recreates has it again.
     */
    private lateinit var selectedGroup: ContactGroup
    /**
     * Read only for codes 1 and 2; setSelectedFolders must run before onViewCreated. It is kept in
     * the arguments as well.
     */
    private lateinit var selectedFolder: DownloadFolderList
    private lateinit var ivShadow: ImageView
    /**
     * Receives the outcome; it is set by setClearCallback or restored from the target fragment in
     * onCreate, and finishWithResult throws if neither has happened.
     */
    private lateinit var callBackClear: ClearCallback
    private lateinit var recyclerView: RecyclerView
    /**
     * Both defaults are replaced in onCreate from the arguments; the code 10 matches no branch in
     * populateList or in the dispatcher.
     */
    private var contactCount = 0
    private var selectedDirectory = 10

    /**
     * Shared singleton; each delete method sets its isEnabled to false before starting the
     * service.
     */
    private val dataProvider = ListRepository.getInstance()

    private val dispatcher = ClearOptionDispatcher(this)

    /**
     * Gives the message row for the folder codes only; codes 0 and 3 build their own text in
     * populateList, so any other code gets an empty string.
     */
    private fun getConfirmMessage(): String {

        return when (selectedDirectory) {
            1 -> getString(R.string.confirm_clear_folders, contactCount)

            2 -> getString(R.string.confirm_clear_other_folders, contactCount)

            else -> ""
        }

    }

    /**
     * Builds the list's adapter from selectedDirectory. For code 1 with two folders and
     * contactCount 5, the list shows the clear-folders message for 5 and then two rows, one per
     * folder name. Code 3 shows the clear-contacts message and one row with the group name, and
     * code 0 shows only the clear-all message. Any other code sets no adapter, so the list stays
     * empty.
     */
    private fun populateList() {

        val listAdapter = DirectorySectionAdapter()

        if(selectedDirectory != 0) {

            if(selectedDirectory == 1 || selectedDirectory == 2) {

                listAdapter.addItem(getConfirmMessage())
                val entryAdapter = FolderSectionAdapter()

                for(downloadFolder in selectedFolder.downloadFolderList) {

                    entryAdapter.addItem(getString(R.string.confirm_clear_group, downloadFolder.name))
                }

                val groupAdapter = ConcatAdapter()

                // The order of addAdapter calls sets the order on screen, so the message comes
                // before the folder rows.
                groupAdapter.addAdapter(listAdapter)
                groupAdapter.addAdapter(entryAdapter)
                recyclerView.setAdapter(groupAdapter)

            } else if(selectedDirectory == 3) {

                val adapter = FolderSectionAdapter()

                listAdapter.addItem(getString(R.string.confirm_clear_contacts, contactCount))
                adapter.addItem(getString(R.string.confirm_clear_group, selectedGroup.groupName))

                val adapter2 = ConcatAdapter()
                adapter2.addAdapter(listAdapter)
                adapter2.addAdapter(adapter)
                recyclerView.setAdapter(adapter2)
            }

        } else {
            listAdapter.addItem(getString(R.string.confirm_clear_all, contactCount))
            recyclerView.setAdapter(listAdapter)
        }
    }

    /**
     * Reports to the caller before dismissing; the caller's onClearResult may in turn close its
     * own screen, as ClearContactsFragment does.
     */
    private fun finishWithResult(result : Boolean) {

        callBackClear.onClearResult(result)

        dismissFragment()
    }

    /**
     * Must run before confirm or onClearResult, since finishWithResult reads callBackClear. A
     * callback that is not a Fragment sets a null target, so it is not restored if the dialog is
     * recreated.
     */
    fun setClearCallback(callBackClear: ClearCallback) {
        this.callBackClear = callBackClear
        // The fragment manager keeps the target, so a recreated dialog reports to its caller again.
        setTargetFragment(callBackClear as? Fragment, 0)
    }

    fun setSelectedFolders(selectedFolders: DownloadFolderList) {
        selectedFolder = selectedFolders
        // requireArguments throws unless arguments exist, so the dialog must come from
        // newInstance, which sets them.
        requireArguments().putParcelable("BUNDLE_ARG_FOLDER", selectedFolders)
    }

    fun setSelectedGroup(selectedGroup: ContactGroup) {
        this.selectedGroup = selectedGroup
        requireArguments().putParcelable("BUNDLE_ARG_GROUP", selectedGroup)
    }

    /**
     * Cancel closes without calling the callback, so the caller receives no result at all.
     */
    override fun onClick(view: View) {

        when (view.id) {
            R.id.btnConfirm -> dispatcher.dispatchOption(selectedDirectory)

            R.id.btnCancel -> dismissFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance; missing keys fall back to 0
        // contacts and code 10.
        contactCount = requireArguments().getInt("BUNDLE_ARG_CONTACT_COUNT", 0)
        selectedDirectory = requireArguments().getInt("BUNDLE_ARG_SELECTED_DIRECTORY", 10)
        // Set again when the system recreates the dialog, which runs no setter.
        BundleCompat.getParcelable(requireArguments(), "BUNDLE_ARG_FOLDER", DownloadFolderList::class.java)?.let { selectedFolder = it }
        BundleCompat.getParcelable(requireArguments(), "BUNDLE_ARG_GROUP", ContactGroup::class.java)?.let { selectedGroup = it }
        (targetFragment as? ClearCallback)?.let { callBackClear = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The bound layout is not returned directly but nested in a swipe container that sits over
        // a shadow view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_clear, container, false)

        val contentView = ImageView(requireContext())
        contentView.setBackgroundColor(ContextColors.getColor(requireContext(), R.color.shadow))

        val backgroundContainer = MAMRelativeLayout(requireContext())

        // -1 is MATCH_PARENT in both directions, so the shadow fills the container; it is added
        // first, so it is drawn behind the swipe layout.
        backgroundContainer.addView(contentView,
            RelativeLayout.LayoutParams(-1, -1))

        val swipeBackLayout = SwipeBackLayout(requireContext())

        // Only a drag from the left edge starts a swipe back, which ends in onNavigateBack.
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)

        swipeBackLayout.setOnSwipeBackListener(this)
        swipeBackLayout.addView(binding.root)

        backgroundContainer.addView(swipeBackLayout)

        ivShadow = contentView

        return backgroundContainer
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Lets the layout bind to this fragment, which implements onClick.
        binding.setViewModel(this)

        // recyclerView must be assigned before populateList, which sets its adapter.
        recyclerView = binding.listView

        AppHelper.configureVerticalRecycler(recyclerView, false)

        populateList()
    }

    override fun onSwipeProgress(offset: Float, fraction: Float) {
        // Fades the shadow as the drag proceeds: at fraction 0.25 it is drawn at alpha 0.75, and
        // at 1 it is fully transparent.
        ivShadow.setAlpha(1 - fraction)
    }

    override fun onNavigateBack() {

        AppHelper.hideKeyboardFromView(binding.root)

        dismissFragment()
    }

    /**
     * Runs for code 3, and the service gets type 3, the group and the count. True is reported as
     * soon as the service is started, without waiting for the deletion.
     */
    override fun onDeleteGroup() {
        dataProvider.isEnabled = false
        val activity = requireActivity()
        val intent = Intent(requireActivity(), DeleteContactFromPhoneService::class.java)
        intent.putExtra("ARG_CONTACT_TYPE", 3)
        intent.putExtra("ARG_GROUP", selectedGroup)
        intent.putExtra("ARG_CONTACT_COUNT", contactCount)
        activity.startService(intent)

        Toast.makeText(requireActivity(), getString(R.string.message_deletion), Toast.LENGTH_SHORT).show()
        finishWithResult(true)
    }

    /**
     * Runs for code 0; only the type and the count are sent, with no folder or group.
     */
    override fun onDeleteAll() {
        dataProvider.isEnabled = false
        val activity = requireActivity()
        val intent = Intent(requireActivity(), DeleteContactFromPhoneService::class.java)
        intent.putExtra("ARG_CONTACT_TYPE", 0)
        intent.putExtra("ARG_CONTACT_COUNT", contactCount)
        activity.startService(intent)

        Toast.makeText(requireActivity(), getString(R.string.message_deletion), Toast.LENGTH_SHORT).show()
        finishWithResult(true)
    }

    /**
     * Lets this dialog act as a callback itself, passing any result on to its own caller and then
     * closing.
     */
    override fun onClearResult(result: Boolean) {
        finishWithResult(result)
    }

    override fun onDeleteFolder() {
        dataProvider.isEnabled = false
        val activity = requireActivity()
        val intent = Intent(requireActivity(), DeleteContactFromPhoneService::class.java)
        // Passes the code itself, 1 or 2, as the type, unlike the fixed 3 and 0 in the other
        // delete methods.
        intent.putExtra("ARG_CONTACT_TYPE", selectedDirectory)
        intent.putExtra("ARG_FOLDER", selectedFolder)
        intent.putExtra("ARG_CONTACT_COUNT", contactCount)
        activity.startService(intent)

        Toast.makeText(requireActivity(), getString(R.string.message_deletion), Toast.LENGTH_SHORT).show()
        finishWithResult(true)
    }

    companion object {

        @JvmStatic
        fun newInstance(contactCount: Int, selectedDirectory: Int): ClearConfirmDialog {
            val dialog = ClearConfirmDialog()

            val args = Bundle()

            args.putInt("BUNDLE_ARG_CONTACT_COUNT", contactCount)

            args.putInt("BUNDLE_ARG_SELECTED_DIRECTORY", selectedDirectory)

            dialog.setArguments(args)
            return dialog
        }
    }
}

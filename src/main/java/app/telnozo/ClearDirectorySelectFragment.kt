/*
 * Shows a single-choice list of contact directories to clear, inside a layout the user can swipe
 * back from. Tapping a row stores its contactType. The check action passes that value to
 * ClearDirectorySelectPresenter, which calls back into one of the three show methods here to open
 * the next dialog. Every child dialog reports back through onClearResult, which forwards the
 * result to the ClearCallback given by setClearCallback and then dismisses this screen.
 */
package app.telnozo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter.SelectClearDirectoryAdapter
import app.base.BaseFragment
import app.callback.ClearCallback
import app.profile.SwipeBackLayout
import app.repository.ListRepository
import app.repository.UserDataRepository
import app.ui.binding.ListBinding2
import app.util.AppHelper
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.data.model.DownloadClearDirectory
import androidx.core.content.ContextCompat

class ClearDirectorySelectFragment() : BaseFragment(), ClearCallback, ClearDirectoryActions, View.OnClickListener, SwipeBackLayout.SwipeBackListener {

    private lateinit var callBackClear: ClearCallback

    private lateinit var recyclerView: RecyclerView
    /**
     * The starting value 10 matches none of the presenter's cases (0 to 3), so pressing the check
     * action before picking a row does nothing.
     */
    private var selectedDirectory: Int = 10
    private lateinit var binding: ListBinding2
    private lateinit var selectClearDirectoryAdapter: SelectClearDirectoryAdapter
    private lateinit var ivShadow: ImageView

    /**
     * Bound through the layout's view model. It becomes true on the first pick and nothing shown
     * here sets it back to false.
     */
    val hasSelection: ObservableBoolean = ObservableBoolean()

    private lateinit var presenter: ClearDirectorySelectPresenter

    fun setClearCallback(callBackClear: ClearCallback) {
        this.callBackClear = callBackClear
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter only holds this fragment as its view, so it can be created in onCreate
        // before any view exists.
        presenter = ClearDirectorySelectPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clear_directory_select, parent, false)

        // A plain coloured view fills the back layer, and the swipeable content is placed above
        // it. onSwipeProgress fades this view as the content is dragged aside.
        ivShadow = ImageView(requireContext())
        ivShadow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.phone_app_background2))
        val shadowLayout = MAMRelativeLayout(requireContext())
        shadowLayout.addView(ivShadow, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT))

        val layout = SwipeBackLayout(requireContext())
        layout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
        layout.setOnSwipeBackListener(this)
        layout.addView(binding.root)
        shadowLayout.addView(layout)

        return shadowLayout
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        // The adapter and recyclerView must be assigned before populateDirectories, which fills
        // the adapter and attaches it to the list.
        selectClearDirectoryAdapter = SelectClearDirectoryAdapter(directorySelectListener)
        recyclerView = binding.recyclerView
        AppHelper.configureVerticalRecycler(recyclerView, true)
        populateDirectories()
    }

    override fun showContactsPicker(selectedDirectory: Int) {
        // The total comes from summing contactCount over every unit in ListRepository. If the list
        // is null, 0 is passed to the confirm dialog.
        val contacts = ListRepository.getInstance().units
        val dialogFragment = ClearConfirmDialog.newInstance(contacts?.sumOf { it.contactCount } ?: 0, selectedDirectory)
        dialogFragment.setClearCallback(this)
        dialogFragment.show(parentFragmentManager, ClearConfirmDialog::class.java.name)
    }

    override fun showFolderSelector() {
        // The chosen directory type (1 or 2 when reached through the presenter) becomes the folder
        // screen's argument.
        val dialogFragment = ClearFolderSelectFragment.newInstance(selectedDirectory)
        dialogFragment.setClearCallback(this)
        dialogFragment.show(parentFragmentManager, ClearFolderSelectFragment::class.java.name)
    }

    override fun showDirectorySelector() {
        val dialogFragment = ClearContactsFragment.newInstance()
        dialogFragment.setClearCallback(this)
        dialogFragment.show(parentFragmentManager, ClearContactsFragment::class.java.name)
    }

    /**
     * Child dialogs call this with their outcome. The result is passed up first and this screen is
     * closed afterwards.
     */
    override fun onClearResult(result: Boolean) {
        notifyCallbackAndDismiss(result)
    }

    override fun onSwipeProgress(dx: Float, progress: Float) {
        // Progress 0 gives an opaque shadow, progress 0.5 gives alpha 0.5, and a full swipe makes
        // it invisible.
        ivShadow.alpha = 1 - progress
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.closeButton -> dismissFragment()
            R.id.checkAction -> presenter.handleMenuAction(selectedDirectory)
        }
    }

    override fun onNavigateBack() {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    /**
     * Makes the list single-choice. All checks are cleared before the tapped row is checked, and
     * only that row is redrawn.
     */
    private val directorySelectListener: SelectClearDirectoryAdapter.DirectorySelectListener = object : SelectClearDirectoryAdapter.DirectorySelectListener {
        override fun onDirectorySelected(downloadClearDirectory: DownloadClearDirectory, position: Int) {
            selectClearDirectoryAdapter.clearSelections()
            selectClearDirectoryAdapter.getItem(position).isChecked = true
            selectClearDirectoryAdapter.notifyItemChanged(position)
            hasSelection.set(true)
            binding.emptyText.isEnabled = true
            selectedDirectory = downloadClearDirectory.contactType
        }
    }

    /**
     * Types 0, 1 and 2 are each added only when the matching profile flag is set. Type 3 is always
     * added, so the list holds between one and four rows, in type order.
     */
    private fun populateDirectories() {
        val userInfo = UserDataRepository.getInstance().profile

        if(userInfo.downloadInternalContactAvailable){
            val name = this.getString(R.string.internal)
            val directory = DownloadClearDirectory(0, name, false, true)
            selectClearDirectoryAdapter.addItem(directory)
        }
        if(userInfo.downloadSharedContactAvailable){
            val name = this.getString(R.string.unit_directory)
            val directory = DownloadClearDirectory(1, name, false, true)
            selectClearDirectoryAdapter.addItem(directory)
        }
        if(userInfo.downloadPersonalContactAvailable){
            val name = this.getString(R.string.personal_notes)
            val directory = DownloadClearDirectory(2, name, false, true)
            selectClearDirectoryAdapter.addItem(directory)
        }
        val name = this.getString(R.string.download_clear_both)
        val directory = DownloadClearDirectory(3, name, false, true)
        selectClearDirectoryAdapter.addItem(directory)
        recyclerView.adapter = selectClearDirectoryAdapter
    }

    private fun notifyCallbackAndDismiss(result: Boolean) {
        // callBackClear is lateinit, so setClearCallback must be called before any result arrives.
        // Otherwise this line throws UninitializedPropertyAccessException.
        callBackClear.onClearResult(result)
        dismissFragment()
    }

    companion object {
        fun newInstance() = ClearDirectorySelectFragment()
    }
}

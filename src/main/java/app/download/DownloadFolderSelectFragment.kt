/*
 * Lets the user tick one or more folders for the directory type picked on the previous screen and
 * start the download for them. The type arrives in the fragment arguments. The adapter and
 * DownloadFolderSelectPresenterImpl are created in onCreate, and onViewCreated hands the type to
 * the presenter through restoreSelection. Row taps and the select-all toggle keep allSelected and
 * the confirm button in step with the adapter. Confirming opens ContactDownloadFragment with the
 * selected folders, and its result comes back through onResult, which reports to callBackDownload
 * and closes this screen.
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
import app.adapter.SelectDownloadFolderAdapter
import app.api.ApiException
import app.profile.SwipeBackLayout
import app.repository.AccountRepository
import app.repository.UserDataRepository
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import app.ui.binding.RecyclerToolbarBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.data.model.DownloadFolders
import com.dalmenex.v2.R

class DownloadFolderSelectFragment : BaseFragment(), DownloadCallback, ErrorDialogs, ActivityWindowHandler, View.OnClickListener, SwipeBackLayout.SwipeBackListener
{
    companion object Factory
    {
        fun create(selectedDirectory: Int): DownloadFolderSelectFragment
        {
            val fragment = DownloadFolderSelectFragment()
            val args = Bundle()
            // The type travels in the arguments bundle, which the fragment manager keeps across
            // recreation, rather than in a field.
            args.putInt("BUNDLE_ARG_SELECTED_DIRECTORY", selectedDirectory)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: RecyclerToolbarBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectDownloadFolderAdapter: SelectDownloadFolderAdapter
    private lateinit var presenter: FolderSelectionPresenter
    private lateinit var ivShadow: ImageView

    // Must be set by the caller before a result arrives, since dismissWithResult reads it.
    lateinit var callBackDownload: DownloadCallback
    // 10 is the fallback when no type was passed; onCreate replaces it from the arguments.
    private var selectedDirectory = 10

    val confirmEnabled = ObservableBoolean()
    val allSelected = ObservableBoolean(false)
    val selectAllEnabled = ObservableBoolean(false)

    private fun dismissWithResult(result: Boolean)
    {
        callBackDownload.onResult(result)
        dismissFragment()
    }

    private fun onAddFolder()
    {
        showNewFolderDialog()
    }

    private fun toggleSelectAll()
    {
        // Flips between all and none: selecting all also enables confirm, and clearing all
        // disables it.
        if (allSelected.get()) {
            selectDownloadFolderAdapter.deselectAll()
            allSelected.set(false)
            setConfirmEnabled(false)
        }
        else {
            selectDownloadFolderAdapter.selectAll()
            allSelected.set(true)
            setConfirmEnabled(true)
        }
    }

    private fun setConfirmEnabled(enabled: Boolean)
    {
        // Keeps the bound observable and the confirm button's enabled state in step.
        confirmEnabled.set(enabled)
        binding.historyCount.isEnabled = enabled
    }

    override fun onSwipeProgress(fraction: Float, offset: Float)
    {
        ivShadow.alpha = 1.0f - offset
    }

    fun onCloseRequested()
    {
        // The folder request ended: the lock is released, as on the directory page (onFinish
        // finished MainActivity, the page's host, and the app closed).
        setActivityLocked(requireContext(), false)
    }

    // Passes true to setActivityLocked, the opposite of onCloseRequested.
    fun onLockReleased()
    {
        setActivityLocked(requireContext(), true)
    }

    override fun onNavigateBack()
    {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    fun setupRecycler()
    {
        // recyclerView is assigned in onViewCreated, so this may only run after that point.
        recyclerView.adapter = selectDownloadFolderAdapter
    }

    fun showNewFolderDialog()
    {
        // The download dialog gets the selected total and the directory type, then the selected
        // folders; as this fragment is its callback, its result closes this screen and passes up
        // the chain.
        val contactFileFragment = ContactDownloadFragment.newInstance(selectDownloadFolderAdapter.getSelectedTotal(), selectedDirectory)
        contactFileFragment.setCallBackDownload(this)
        contactFileFragment.setSelectedFolder(selectDownloadFolderAdapter.getSelectedFolders())
        contactFileFragment.show(parentFragmentManager, ContactDownloadFragment::class.java.name)
    }

    override fun onClick(view: View)
    {
        // historyCount is the confirm button that setConfirmEnabled switches, and autoSwipe
        // toggles select-all.
        when (view.id) {
            R.id.actionClose -> dismissFragment()
            R.id.historyCount -> onAddFolder()
            R.id.autoSwipe -> toggleSelectAll()
        }
    }

    override fun onCreate(savedState: Bundle?)
    {
        super.onCreate(savedState)

        // Read with the same key and fallback as the factory; requireArguments throws when no
        // arguments were set.
        selectedDirectory = requireArguments().getInt("BUNDLE_ARG_SELECTED_DIRECTORY", 10)

        // Created in onCreate, before any view exists, because the presenter below receives it at
        // construction.
        selectDownloadFolderAdapter = SelectDownloadFolderAdapter(object : SelectDownloadFolderAdapter.DownloadFolderCallback
        {
            override fun onItemSelected(folder: DownloadFolders, position: Int)
            {
                // Toggles from the tapped folder's current state, then recomputes. With three
                // folders and two ticked, ticking the third sets allSelected true and enables
                // confirm; unticking every folder disables confirm.
                selectDownloadFolderAdapter.getItem(position).isSelected = !folder.isSelected
                selectDownloadFolderAdapter.notifyItemChanged(position)
                allSelected.set(selectDownloadFolderAdapter.isAllSelected())
                setConfirmEnabled(selectDownloadFolderAdapter.hasAnySelected())
            }
        })

        val feedRepository = AccountRepository.getInstance()
        val userRepository = UserDataRepository.getInstance()

        presenter = DownloadFolderSelectPresenterImpl(
                this,
                selectDownloadFolderAdapter,
                feedRepository,
                userRepository
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_folder_contacts, container, false)

        // Same swipe wrapper as the directory screen: a tinted full-size view behind a layout
        // dragged from the left edge.
        ivShadow = ImageView(requireContext())
        ivShadow.setBackgroundColor(ContextColors.getColor(requireContext(), R.color.colorPastDarkLight))

        val parent = MAMRelativeLayout(requireContext())
        parent.addView(ivShadow, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))

        val swipeLayout = SwipeBackLayout(requireContext())
        swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
        swipeLayout.setOnSwipeBackListener(this)
        swipeLayout.addView(binding.root)
        parent.addView(swipeLayout)

        return parent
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
        // An answer that comes after the screen closed has no screen to update.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is the layout's view model, so the observables above drive the bound
        // controls.
        binding.setViewModel(this)
        // OK waits for a folder: the button starts in step with confirmEnabled (false), as it is dimmed.
        setConfirmEnabled(false)
        recyclerView = binding.historyList

        AppHelper.configureVerticalRecycler(recyclerView, true)
        // Called after recyclerView is assigned, so setupRecycler works from here on.
        presenter.restoreSelection(selectedDirectory, true)
    }

    override fun onResult(result: Boolean)
    {
        dismissWithResult(result)
    }

    override fun onRequestError(error: ApiException)
    {
        // Open dialogs are closed before the API error dialog with the folder error message is
        // shown.
        DialogHelper.dismissAll()
        DialogHelper.createApiErrorDialogWithButton(requireActivity(), error, getString(R.string.folder_select_error))
    }
}

/*
 * Lets the user pick any number of folders from one directory before confirming a clear. The
 * directory type arrives as a fragment argument, and the adapter is filled from ListRepository in
 * onCreate, before the view exists. Row taps and select-all keep the allSelected and
 * selectionEnabled flags in step with the adapter. The check action opens ClearConfirmDialog with
 * the selected folders, and its result is forwarded to the ClearCallback and closes this screen.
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
import app.adapter.SelectClearFolderAdapter
import app.base.BaseFragment
import app.callback.ClearCallback
import app.profile.SwipeBackLayout
import app.repository.ListRepository
import app.ui.ErrorDialogs
import app.ui.ActivityWindowHandler
import app.ui.binding.ToolbarListBinding
import app.util.AppHelper
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.data.model.DownloadFolder
import androidx.core.content.ContextCompat

class ClearFolderSelectFragment() : BaseFragment(), ClearCallback,
    ErrorDialogs, ActivityWindowHandler, View.OnClickListener, SwipeBackLayout.SwipeBackListener {

    private lateinit var callBackClear: ClearCallback

    private lateinit var recyclerView: RecyclerView
    private var selectedDirectory: Int = 10
    private lateinit var binding: ToolbarListBinding
    private lateinit var selectClearFolderAdapter: SelectClearFolderAdapter
    private lateinit var ivShadow: ImageView
    private lateinit var presenter: ClearFolderPresenter

    val selectionEnabled: ObservableBoolean = ObservableBoolean()
    val allSelected: ObservableBoolean = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes. If the argument is missing, the value
        // falls back to 10. requireArguments throws if the fragment has no arguments at all.
        selectedDirectory =
            requireArguments().getInt("BUNDLE_ARG_SELECTED_DIRECTORY", 10)
        // The adapter is built here rather than in onCreateView, so its items exist before
        // onViewCreated attaches it to the list.
        selectClearFolderAdapter = SelectClearFolderAdapter(object : SelectClearFolderAdapter.ClearFolderCallback {

            override fun onItemSelected(downloadFolderContacts: DownloadFolder, position: Int) {
                // Flips the tapped row's selection based on its current state, then redraws only
                // that row.
                selectClearFolderAdapter.getItem(position).isSelected = !downloadFolderContacts.isSelected
                selectClearFolderAdapter.notifyItemChanged(position)
                // Both flags are recomputed from the adapter after every tap. Deselecting one row
                // of a full list clears allSelected, and selectionEnabled stays true while any row
                // is still selected.
                allSelected.set(selectClearFolderAdapter.isAllSelected())
                setSelectionEnabled(selectClearFolderAdapter.hasAnySelected())
            }
        })
        // The rows are whatever ListRepository holds for the chosen directory type at the moment
        // this fragment is created.
        selectClearFolderAdapter.setItems(ListRepository.getInstance().getEntriesAt(selectedDirectory))
        presenter = TelnoZoStub()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clear_folder_contacts, parent, false)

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

    private fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled.set(enabled)
    }

    fun setClearCallback(callBackClear: ClearCallback) {
        this.callBackClear = callBackClear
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
        recyclerView = binding.listView
        // The adapter was filled in onCreate, so the list shows its rows as soon as it is
        // attached.
        recyclerView.adapter = selectClearFolderAdapter
        AppHelper.configureVerticalRecycler(recyclerView, true)
    }

    override fun onSwipeProgress(dx: Float, progress: Float) {
        ivShadow.alpha = 1 - progress
    }

    override fun onNavigateBack() {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.backButton -> dismissFragment()
            R.id.checkAction -> confirmFolderSelection()
            R.id.selectAllButton -> toggleSelectAll()
        }
    }

    fun openContactsPicker() {
        // The dialog gets both the summed total and the selected folder items, so it can show a
        // count and act on those folders.
        val dialogFragment: ClearConfirmDialog = ClearConfirmDialog.newInstance(selectClearFolderAdapter.getSelectedTotal(), selectedDirectory)
        dialogFragment.setClearCallback(this)
        dialogFragment.setSelectedFolders(selectClearFolderAdapter.getSelectedItems())
        dialogFragment.show(parentFragmentManager, ClearConfirmDialog::class.java.name)
    }

    private fun confirmFolderSelection() {
        openContactsPicker()
    }

    /**
     * allSelected drives the toggle. When true, everything is cleared and confirmation is
     * disabled. Otherwise every row is selected and confirmation is enabled.
     */
    private fun toggleSelectAll() {
        if (allSelected.get()) {
            selectClearFolderAdapter.deselectAll()
            allSelected.set(false)
            setSelectionEnabled(false)
        } else {
            selectClearFolderAdapter.selectAll()
            allSelected.set(true)
            setSelectionEnabled(true)
        }
    }

    /**
     * Called by ClearConfirmDialog. callBackClear must already be set through setClearCallback, or
     * notifyCallbackAndDismiss throws on the lateinit field.
     */
    override fun onClearResult(result: Boolean) {
        notifyCallbackAndDismiss(result)
    }

    private fun notifyCallbackAndDismiss(result: Boolean) {
        callBackClear.onClearResult(result)
        dismissFragment()
    }

    companion object {
        /**
         * Stores the directory type under the same key that onCreate reads, so the value survives
         * the fragment being recreated from its arguments.
         */
        fun newInstance(selectedDirectory: Int) = ClearFolderSelectFragment().apply {
            arguments = Bundle().apply {
                putInt("BUNDLE_ARG_SELECTED_DIRECTORY", selectedDirectory)
            }
        }
    }
}

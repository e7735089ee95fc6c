package app.folders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FileAdapter
import app.playlist.FolderContactListFragment
import app.util.AppHelper
import app.base.BaseFragment
import app.passcode.callbacks.FileItemListener
import app.repository.AccountRepository
import app.ui.binding.ProgressListBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Folders

/**
 * Shared (mode 1), personal (mode 2) or group (mode 3) page of the directory
 * [fragment_directory_list]: the folders with their counts; a tap opens the folder, a delete
 * icon deletes it. Loading,
 * paging and the sort mode live in FolderListPresenterImpl.
 */
class FolderListFragment : BaseFragment(), FolderListView {

    private lateinit var binding: ProgressListBinding
    private lateinit var adapter: FileAdapter
    lateinit var presenter: FolderListPresenterImpl
        private set
    /** 1 shared, 2 personal, 3 groups. */
    var mode = 1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = requireArguments().getInt(ARG_MODE, 1)
        adapter = FileAdapter(mode)
        presenter = FolderListPresenterImpl(this, AccountRepository.getInstance(), adapter, mode)
        adapter.itemListener = object : FileItemListener {
            /** Opens the folder's contacts over the directory home (the tab's container). */
            override fun onItemClick(view: View, item: Folders, position: Int) {
                val home = parentFragment
                val contacts = FolderContactListFragment.newInstance(item)
                // Every folder page counts again: a contact added from a card's menu there may have gone to another page's folder.
                val pages = parentFragmentManager
                contacts.onListEdited = { pages.fragments.filterIsInstance<FolderListFragment>().forEach { it.presenter.reloadFromStart() } }
                AppHelper.addFragmentToBackStack(
                    home?.parentFragmentManager ?: parentFragmentManager, contacts,
                    if (home != null) R.id.container else android.R.id.content, FolderContactListFragment::class.java.name
                )
            }

            /** The delete icon (personal folders and groups): openFolder deletes it on the server. */
            override fun onDeleteClick(item: Folders, position: Int) {
                presenter.openFolder(item, item.contactCount)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_directory_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(presenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { presenter.onPullToRefresh() }
        presenter.loadInitial()
    }

    override fun onResume() {
        super.onResume()
        presenter.onShown()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        presenter.onHidden()
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    // --- FolderListView ---

    /** openFolder ends with true once a personal folder is deleted: the list is loaded again. */
    override fun setSelectable(selectable: Boolean) {
        adapter.isSelectable = selectable
        if (selectable) presenter.reloadFromStart()
    }

    override fun setCountLabel(count: Int) {}

    override fun isLoadingVisible(): Boolean = isResumed

    override fun setListRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    override fun clearFolders() {
        adapter.clearItems()
    }

    /** openFolder ends with true once a group is deleted: the list is loaded again. */
    override fun setMoveDialogVisible(visible: Boolean) {
        if (visible) presenter.reloadFromStart()
    }

    override fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"

        fun newInstance(mode: Int) = FolderListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MODE, mode) }
        }
    }
}

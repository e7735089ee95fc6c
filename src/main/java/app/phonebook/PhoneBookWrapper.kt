/*
 * Feeds a view pager with the pages of a folder picker, one SelectPhoneBookFragment per title.
 * Each page loads the folders of its type from AccountRepository and marks the folder whose id it
 * was given. A tap marks only that folder and passes it to the ActionRunner, together with a
 * Runnable that calls the FolderSelectCallback with true. The pager puts only the visible page in
 * the resumed state.
 */
package app.phonebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectableListAdapter
import app.base.BaseFragment
import app.passcode.callbacks.ActionRunner
import app.passcode.callbacks.FolderSelectCallback
import app.passcode.callbacks.ItemCallback
import app.repository.AccountRepository
import app.rx.ApiObserver
import app.api.ApiException
import app.ui.binding.ListBinding3
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Folders
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages of the phone-book picker: tab 0 lists the shared phone books (folder type 1), tab 1 the
 * personal contact lists (type 2). The folder the picker was opened with starts selected; a tap
 * hands the folder to the action runner.
 */
class PhoneBookWrapper(
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val folder: Folders?,
    private val folderSelectCallback: FolderSelectCallback,
    private val actionRunner: ActionRunner,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    /**
     * The page count comes from titles, so it needs one title per folder type the pages load.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * The folder type is position + 1: page 0 loads type 1, page 1 loads type 2. With no folder,
     * id 0 is passed, so only a folder whose id is 0 would start selected.
     */
    override fun getItem(position: Int): Fragment =
        SelectPhoneBookFragment.newInstance(position + 1, folder?.id ?: 0L).also {
            // These are set as properties, not arguments, so only instances built here have them.
            // The ?. calls in the tap handler do nothing while they are null.
            it.actionRunner = actionRunner
            it.folderSelectCallback = folderSelectCallback
        }
}

/**
 * One page of the picker [fragment_select_phone_book]: the folders of one type as radio rows.
 */
class SelectPhoneBookFragment : BaseFragment() {

    var actionRunner: ActionRunner? = null
    var folderSelectCallback: FolderSelectCallback? = null

    private lateinit var binding: ListBinding3
    /**
     * The adapter belongs to the fragment instance, not the view, so its rows outlive a recreated
     * view.
     */
    private val adapter = SelectableListAdapter()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_phone_book, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = requireArguments().getInt(ARG_TYPE)
        val selectedId = requireArguments().getLong(ARG_SELECTED_ID)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setCallback(ItemCallback { item, _ ->
            adapter.items.forEach { it.isSelect = it.id == item.id }
            adapter.notifyDataSetChanged()
            // The runner receives the picked folder. The Runnable it may run asks the callback
            // with true.
            actionRunner?.runWithCallback(item, Runnable { folderSelectCallback?.onChildBackPressed(true) })
        })
        disposables.add(
            AccountRepository.getInstance().loadPage(type, 0)
                .subscribeWith(object : ApiObserver<PaFolderListResponse>() {
                    override fun onResponse(response: PaFolderListResponse) {
                        // selectedId comes from the arguments. With id 5, only the row with id 5
                        // comes back checked, before the list is shown.
                        response.paDirectoryList.forEach { it.isSelect = it.id == selectedId }
                        adapter.setItems(response.paDirectoryList)
                    }

                    override fun onApiError(e: ApiException) {
                        // A failed load leaves the page empty rather than showing stale rows.
                        adapter.clearItems()
                    }
                })
        )
    }

    override fun onDestroyView() {
        // clear disposes the pending request but keeps the container usable, so a recreated view
        // can add a new request to it.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_SELECTED_ID = "ARG_SELECTED_ID"

        fun newInstance(type: Int, selectedId: Long) = SelectPhoneBookFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
                // Type and preselected id travel in the arguments, which onViewCreated reads with
                // requireArguments.
                putLong(ARG_SELECTED_ID, selectedId)
            }
        }
    }
}

package contact.search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.adapter.RegisteredUserAdapter
import app.base.BaseFragment
import app.contactdetail.OpensContactDetail
import app.passcode.callbacks.SearchCallback
import app.playlist.SearchViewModel
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.SearchRepository
import app.repository.UserDataRepository
import app.ui.binding.ContactListBinding3
import app.util.onScrolledToEnd
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.RegisteredUser
import com.dalmenex.v2.data.model.TimeRecord
import com.dalmenex.v2.widget.CustomFilter

/**
 * Contact search [fragment_search_result]: a word over all, internal, shared, group or personal
 * contacts (mode), with the sort and folder filter of SearchPresenter; rows open their actions.
 */
class SearchFragment : BaseFragment(), SearchView, SearchCallback {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private lateinit var binding: ContactListBinding3
    private val adapter = ContactListAdapter(true)
    lateinit var presenter: SearchPresenter
        private set
    /** The word last searched ("" before any: a sort or a chosen person searches with it); the search box of the parent screen hands it over. */
    override var searchText: String? = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = arguments?.getInt(ARG_MODE, 0) ?: 0
        presenter = SearchPresenter(
            this, mode, TimeRecord(), SearchRepository.getInstance(), UserDataRepository.getInstance(),
            AccountRepository.getInstance(), PresenceRepository.getInstance(), adapter
        )
        adapter.setAdapterCallback(OpensContactDetail(this) { contact, position, location ->
            presenter.onContactMenuRequested(contact, position, location)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(presenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.onScrolledToEnd(alsoOnLayout = true) { presenter.loadNextPage(searchText.orEmpty()) }
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.startNewSearch(searchText.orEmpty())
        }
        presenter.reloadFolders()
        binding.filterView.customFilterListener = object : CustomFilter.CustomFilterListener {
            /** The filter's person row: the registered-person search, whose pick becomes the filter's person. */
            override fun onRegisterClick() {
                SearchViewModel().apply {
                    onPicked = object : RegisteredUserAdapter.RegisteredUserClickListener {
                        override fun onRegisteredUserItemClick(item: RegisteredUser, position: Int) =
                            binding.filterView.registeredPerson.set(item)
                    }
                }.show(childFragmentManager, SearchViewModel::class.java.name)
            }

            /** The results are searched again with the contacts that person registered (or, cleared, with all; with no word they go). */
            override fun onPersonRegistered(registeredPerson: RegisteredUser?) {
                presenter.setSelectedUser(registeredPerson)
                search(searchText.orEmpty())
            }
        }
    }

    override fun onDestroy() {
        presenter.clearDisposables()
        super.onDestroy()
    }

    /** Runs the search for the word typed in the search box. */
    fun search(word: String) {
        searchText = word
        // A blank word (and no person chosen) goes to search, which clears the results.
        if (presenter.isBlankQuery(word)) presenter.search(word, true) else presenter.startNewSearch(word)
    }

    override fun onSearchWordChanged(searchWord: String) = search(searchWord)

    // --- SearchView ---

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLocationPicker() {}

    override fun getFolderName(getStringResId: Int): String = getString(getStringResId)

    override fun showLocationUnavailable() {
        android.widget.Toast.makeText(requireContext(), R.string.contact_detail_error_location, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun showContactMenu(contact: Contact, position: Int, buttons: IntArray) {
        adapter.notifyItemChanged(position)
        OpensContactDetail(this).onContactActionClicked(contact)
    }

    override fun resetResults() {
        adapter.clearItems()
    }

    override fun showSearchResults() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"

        fun newInstance(mode: Int) = SearchFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MODE, mode) }
        }
    }
}

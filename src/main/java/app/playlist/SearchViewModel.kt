package app.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RegisteredUserAdapter
import app.base.BaseFragment
import app.repository.SearchRepository
import app.search2.SearchPresenter
import app.search2.SearchRegisteredPersonPresenter
import app.search2.SearchView
import app.ui.binding.SearchListBinding3
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.RegisteredUser
import app.util.onScrolledToEnd

/**
 * Registered-person search [fragment_registered_person_search]: a word typed in the box searches
 * (after a pause) the colleagues who registered cards; a tap on a row hands the person to
 * [onPicked]. Search rules live in SearchRegisteredPersonPresenter.
 */
class SearchViewModel : BaseFragment(), SearchView {

    /** Shown while a page loads. */
    val loading = ObservableBoolean(false)

    /** True when the last search found someone. */
    val hasResults = ObservableBoolean(true)

    var onPicked: RegisteredUserAdapter.RegisteredUserClickListener? = null

    private lateinit var binding: SearchListBinding3
    private val adapter = RegisteredUserAdapter()
    private lateinit var presenter: SearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SearchRegisteredPersonPresenter(this, SearchRepository.getInstance(), adapter)
        adapter.onRegisteredUserItemCallback = object : RegisteredUserAdapter.RegisteredUserClickListener {
            override fun onRegisteredUserItemClick(item: RegisteredUser, position: Int) {
                onPicked?.onRegisteredUserItemClick(item, position)
                dismissFragment()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registered_person_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        binding.searchResults.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResults.adapter = adapter
        presenter.subscribe()
        // The presenter creates its watcher when its stream starts (off the main thread), so the
        // box reaches it only once the user types.
        binding.searchInput.doAfterTextChanged { text -> text?.let { presenter.textWatcher.afterTextChanged(it) } }
        binding.searchResults.onScrolledToEnd { presenter.loadNextPage(binding.searchInput.text.toString()) }
        binding.searchRefresh.setOnRefreshListener {
            binding.searchRefresh.isRefreshing = false
            presenter.searchFromStart(binding.searchInput.text.toString())
        }
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /** The clear icon empties the box and the results. */
    fun onIconClick() {
        binding.searchInput.setText("")
        clearResults()
    }

    // --- SearchView ---

    override fun hideProgress() {
        binding.searchProgress.visibility = View.GONE
    }

    override fun setLoadingVisible(visible: Boolean) {
        loading.set(visible)
    }

    override fun setResultVisible(visible: Boolean) {
        hasResults.set(visible)
    }

    override fun clearResults() {
        adapter.clearItems()
    }

    /** Called once a search from the start (typed word or pull to refresh) has finished. */
    override fun showRetry() {
        binding.searchRefresh.isRefreshing = false
    }

    override fun showKeyword(keyword: String) {
        binding.searchProgress.visibility = View.VISIBLE
        presenter.searchFromStart(keyword)
    }
}

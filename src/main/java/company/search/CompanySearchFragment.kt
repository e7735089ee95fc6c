package company.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.api.ApiException
import app.base.BaseFragment
import app.contacts.list.ContactListAdapter
import app.passcode.callbacks.ContactListener
import app.repository.DataRepository
import app.ui.binding.FragmentSearchCompanyBinding
import app.util.AppHelper
import app.viewmodel2.DivisionFragment
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Sort
import search.CompanySearchViewModel
import app.util.onScrolledToEnd

/**
 * COMPANY-SEARCH: companies found by a word, paged and sorted; a tap opens the company's divisions.
 */
class CompanySearchFragment : BaseFragment(), CompanySearchView, CompanySearchViewModel, ContactListener {

    private lateinit var binding: FragmentSearchCompanyBinding
    private lateinit var presenter: CompanySearchPresenter
    private val adapter = ContactListAdapter()

    override val searchText = ObservableField("")
    override val contentVisible = ObservableBoolean(true)
    // The company sorts (6), as the presenter's AppHelper.getSortParam(6) and the company list's panel.
    override val contactType = ObservableInt(6)
    override val secondaryVisible = ObservableBoolean()
    override val listVisible = ObservableBoolean()
    override val sortValue = ObservableField<Sort>()
    override val sortVisible = ObservableBoolean(true)
    override val loading = ObservableBoolean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.listener = this
        presenter = CompanySearchPresenterImpl(this, DataRepository.getInstance())
        sortValue.set(presenter.getSort())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_company, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        binding.recyclerView.adapter = adapter
        AppHelper.configureVerticalRecycler(binding.recyclerView, true)
        binding.recyclerView.onScrolledToEnd {
            secondaryVisible.set(true)
            presenter.loadMore()
        }
        binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
        presenter.observeSearchInput()
        showTypeToSearch()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun selectItem(view: View) {
        when (view) {
            binding.clearIcon -> searchText.set("")
            binding.filterIcon -> dismissFragment()
        }
    }

    override fun search() {
        presenter.search(searchText.get().orEmpty())
    }

    override fun sort(sortOrder: Sort, descending: Boolean) {
        sortValue.set(sortOrder)
        presenter.setSort(sortOrder)
    }

    override fun onCompanyClick(company: Company) {
        AppHelper.addFragmentToBackStack(parentFragmentManager, DivisionFragment.newInstance(company, null), id, DivisionFragment::class.java.name)
    }

    override fun onCompanyDelete(company: Company) {}

    override fun appendCompanies(companies: List<Company>) {
        adapter.addItems(companies)
    }

    override fun showCompanies(companyList: List<Company>) {
        listVisible.set(true)
        adapter.setItems(companyList)
    }

    override fun hideErrorMessage() {
        binding.subtitleText.visibility = View.GONE
    }

    override fun showErrorMessage() {
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        loading.set(false)
        secondaryVisible.set(false)
        binding.refreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        loading.set(true)
    }

    /** True while the list can still scroll down, so no further page is needed yet. */
    override fun hasMoreItems(): Boolean = binding.recyclerView.canScrollVertically(1)

    override fun clearList() {
        adapter.clearItems()
    }

    override fun showEmptyState() {
        listVisible.set(false)
        binding.titleText.setText(R.string.common_strings_not_found)
    }

    override fun hideEmptyState() {
        listVisible.set(true)
        binding.titleText.text = ""
    }

    override fun showTypeToSearch() {
        listVisible.set(false)
        binding.titleText.text = ""
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }
}

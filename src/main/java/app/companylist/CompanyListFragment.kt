/*
 * Lists the companies and serves as three things at once: the object its layout binds to, the view
 * the presenter drives, and the listener the adapter calls on a tap. The presenter is built in
 * onCreate with the shared adapter and repository; it fills the adapter and calls the show and
 * hide methods, which only set observable fields or visibilities. The chosen sort is stored in the
 * repository, so a new instance starts from it. Each sort change or pull to refresh reloads
 * through presenter.onRefresh.
 */
package app.companylist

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
import app.ui.binding.SortListBinding3
import app.util.AppHelper
import app.viewmodel2.DivisionFragment
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Sort
import company.search.CompanySearchFragment
import app.util.onScrolledToEnd

/**
 * COMPANY-LIST: the LBC companies, paged and sorted; a tap opens the company's divisions.
 */
class CompanyListFragment : BaseFragment(), CompanyListView, SortViewModel, ContactListener {

    private lateinit var binding: SortListBinding3
    private lateinit var presenter: CompanyListPresenter
    /**
     * One adapter for the fragment's lifetime: created with the fragment, handed to the presenter
     * in onCreate and attached to each new view in onViewCreated.
     */
    private val adapter = ContactListAdapter()

    override val refreshing = ObservableBoolean()
    // The sort panel's type for companies: 6, the sort the presenter asks the server with (AppHelper.getSortParam(6)).
    override val contactType = ObservableInt(6)
    override val sortVisible = ObservableBoolean(true)
    override val sortValue = ObservableField<Sort>()
    override val progressVisible = ObservableBoolean()

    override val isRefreshing: Boolean
        get() = refreshing.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Company taps on the rows come back here through onCompanyClick.
        adapter.listener = this
        presenter = CompanyListPresenterImpl(this, adapter, DataRepository.getInstance())
        sortValue.set(DataRepository.getInstance().getSelected())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        binding.listContainer.adapter = adapter
        AppHelper.configureVerticalRecycler(binding.listContainer, true)
        // The next page is asked for when the list reaches its end.
        binding.listContainer.onScrolledToEnd { presenter.onBackPressed() }
        presenter.loadCompanies(true)
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        // The presenter is told before the base class, whose onDestroy also hides any spinner
        // overlay left by showProgress.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        // Matched against the two toolbar icons, each turned into a menu id for the presenter; a
        // click from any other view does nothing.
        when (view) {
            binding.iconStart -> presenter.onOptionSelected(R.id.action_add)
            binding.iconEnd -> presenter.onOptionSelected(R.id.action_search)
        }
    }

    override fun onSortChanged(sortOrder: Sort, descending: Boolean) {
        DataRepository.getInstance().setSelected(sortOrder)
        sortValue.set(sortOrder)
        presenter.onRefresh()
    }

    override fun onRefresh() {
        // Shows the pull-to-refresh spinner until the presenter calls hideRefreshing.
        refreshing.set(true)
        presenter.onRefresh()
    }

    override fun onCompanyClick(company: Company) {
        // The divisions screen goes into this fragment's own container (id), tagged with its class
        // name.
        AppHelper.addFragmentToBackStack(parentFragmentManager, DivisionFragment.newInstance(company, null), id, DivisionFragment::class.java.name)
    }

    override fun onCompanyDelete(company: Company) {}

    override fun openAddCompany() {}

    override fun openSearch() {
        AppHelper.addFragmentToBackStack(parentFragmentManager, CompanySearchFragment(), id, CompanySearchFragment::class.java.name)
    }

    override fun showEmptyState() {
        // Reads the adapter when called, so it matches the rows only after the presenter has
        // updated the adapter.
        binding.emptyContainer.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        // A flag the layout binds to, apart from the overlay of BaseFragment's showProgress.
        progressVisible.set(true)
    }

    override fun hideLoading() {
        progressVisible.set(false)
    }

    override fun hideRefreshing() {
        refreshing.set(false)
    }

    override fun onRequestError(error: ApiException) {
        // The dialog's callback is empty, so closing it leaves the screen as it is.
        showErrorDialog2(requireContext(), error) {}
    }
}

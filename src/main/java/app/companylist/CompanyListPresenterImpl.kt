/*
 * Drives a paged company list. Each loadCompanies call requests the current page from
 * DataRepository; on success the adapter's items are replaced on page 0 or appended otherwise, and
 * page advances. onRefresh drops in-flight requests and restarts at page 0, and onBackPressed
 * loads the next page while the last response reported more. All subscriptions share one
 * CompositeDisposable, which onDestroy clears.
 */
package app.companylist

import app.api.ApiException
import app.rx.ApiObserver
import app.contacts.list.ContactListAdapter
import app.repository.DataRepository
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse
import io.reactivex.disposables.CompositeDisposable

internal class CompanyListPresenterImpl(
    private val companyListView: CompanyListView,
    private val companyListAdapter: ContactListAdapter,
    private val companyListRepository: DataRepository)
    : CompanyListPresenter {

    /**
     * Next page to request; it rises only after a successful response.
     */
    private var page: Int = 0
    /**
     * Holds the last response's next flag.
     */
    private var retryPending: Boolean = false

    private val disposables = CompositeDisposable()

    override fun onDestroy() = disposables.clear()

    override fun onOptionSelected(id: Int) {
        when (id) {
            R.id.action_add -> companyListView.openAddCompany()
            R.id.action_search -> companyListView.openSearch()
        }
    }

    override fun onBackPressed() {
        // Loads the next page only if more remain and no refresh is running; otherwise it just
        // hides the loading indicator.
        if (retryPending && !companyListView.isRefreshing) {
            loadCompanies(false)
        } else {
            companyListView.hideLoading()
        }
    }

    override fun onRefresh() {
        // Clearing first keeps a late response from the old list from landing after page resets to
        // 0.
        disposables.clear()
        page = 0
        loadCompanies(true)
    }

    override fun loadCompanies(enableLoading: Boolean) {
        if (enableLoading) {
            companyListView.showLoading()
        }

        val sort = AppHelper.getSortParam(6)
        disposables.add(companyListRepository.requestStatus(page, null, sort).subscribeWith(
                object : ApiObserver<CompanySearchResponse>() {

                    override fun onStart() {
                        super.onStart()
                        companyListView.hideLoading()
                        companyListView.hideRefreshing()
                    }

                    override fun onError(error: ApiException) {
                        companyListView.onRequestError(error)
                        companyListView.showEmptyState()
                    }

                    override fun onSuccess(value: CompanySearchResponse) {
                        // page is read when the response arrives, so after a refresh the first
                        // result replaces the list and later ones append.
                        if (page == 0) {
                            companyListAdapter.setItems(value.companyList)
                        } else {
                            companyListAdapter.addItems(value.companyList)
                        }
                        retryPending = value.next
                        page++
                    }
                }))
    }
}

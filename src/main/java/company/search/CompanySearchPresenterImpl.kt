/*
 * Runs a company search: typed words pass through a one-second debounced stream, and each changed
 * word resets paging and fetches page zero from the repository. Results replace the view's list on
 * page zero and are appended after that, and the response's next flag decides whether loadMore
 * fetches again. observeSearchInput must run before search, and dispose clears every subscription.
 */
package company.search

import app.api.ApiException
import app.rx.ApiObserver
import app.repository.DataRepository
import app.util.AppHelper
import app.util.StringUtils
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CompanySearchPresenterImpl(private val searchCompanyView: CompanySearchView, private val companyListRepository: DataRepository) : CompanySearchPresenter {

    /**
     * Copied from the next flag of the latest successful response, and loadMore fetches only while
     * it is true.
     */
    private var lastPageReached = false

    /**
     * Zero-based page sent with each request. It is set to 0 for a new word or a refresh, and it
     * goes up by one after every success, even one with an empty list.
     */
    private var page = 0

    private var searchWord: String = ""

    private lateinit var emitterSearch: FlowableEmitter<String>

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun dispose() {
        disposables.clear()
    }

    override fun observeSearchInput() {
        // The emitter is captured only when the subscription runs on the computation scheduler,
        // and debounce passes on a word only after it has stood for one second.
        val disposable = Flowable.create<String>({ emitter -> emitterSearch = emitter }, BackpressureStrategy.LATEST)
                .onBackpressureLatest()
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ search ->
                    if (search == searchWord) {
                        return@subscribe
                    }
                    searchWord = search
                    page = 0
                    fetchPage(true)
                })
        disposables.add(disposable)
    }

    override fun loadMore() {
        // Fetches only when the last response had next set and the view reports no more items. In
        // every other case it just hides progress.
        if (!lastPageReached || searchCompanyView.hasMoreItems()) {
            searchCompanyView.hideProgress()
            return
        }
        fetchPage(false)
    }

    override fun getSort(): Sort {
        // With no stored selection this falls back to a default Sort.
        return companyListRepository.getSelected() ?: Sort()
    }

    override fun setSort(sort: Sort) {
        companyListRepository.setSelected(sort)
        refresh()
    }

    override fun refresh() {
        page = 0
        searchCompanyView.clearList()
        fetchPage(false)
    }

    override fun search(searchWord: String) {
        if (searchWord.trim().isEmpty()) {
            searchCompanyView.showTypeToSearch()
            return
        }
        // Blank input never reaches the stream. Other input is passed on untrimmed, and this line
        // throws if observeSearchInput has not yet assigned the emitter.
        emitterSearch.onNext(searchWord)
    }

    private fun fetchPage(showProgress: Boolean) {
        // Until a word has been accepted, refresh, setSort and loadMore only hide progress.
        if (searchWord.isEmpty()) {
            searchCompanyView.hideProgress()
            return
        }
        if (showProgress) {
            searchCompanyView.showProgress()
        }
        val params = AppHelper.getSortParam(6)
        // The word is URL-encoded before it goes to the repository along with the page and sort
        // parameters.
        val disposable: Disposable = companyListRepository.requestStatus(page, StringUtils.urlEncode(searchWord), params).subscribeWith(object : ApiObserver<CompanySearchResponse>() {
            override fun onError(error: ApiException) {
                if (page == 0) {
                    searchCompanyView.showEmptyState()
                }
                searchCompanyView.onRequestError(error)
                searchCompanyView.showErrorMessage()
            }

            override fun onStart() {
                super.onStart()
                searchCompanyView.hideProgress()
                searchCompanyView.hideErrorMessage()
            }

            override fun onSuccess(companyResponse: CompanySearchResponse) {
                if (companyResponse.companyList.isEmpty())
                    searchCompanyView.showEmptyState()
                else {
                    searchCompanyView.hideEmptyState()
                    // For example, a new word fetches page 0 and replaces the list, then page
                    // becomes 1, and the next loadMore appends page 1.
                    if (page == 0)
                        searchCompanyView.showCompanies(companyResponse.companyList)
                    else {
                        searchCompanyView.appendCompanies(companyResponse.companyList)
                    }
                }
                lastPageReached = companyResponse.next
                page++
            }
        })
        disposables.add(disposable)
    }
}

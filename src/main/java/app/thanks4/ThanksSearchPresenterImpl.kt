/*
 * Runs a paged user search: an initial list from getUserCount, filtered pages from filterUsers,
 * each written into SearchSummaryAdapter after dropping users already in destinationUsers.
 * pageOffset counts appended pages and decides whether a response replaces or extends the list,
 * while hasMore gates loadMore. Only one search request is live at a time through pendingRequest,
 * yet every subscription also joins a composite that clearDisposables empties. The initial
 * response is kept and shown again once the query turns blank.
 */
package app.thanks4

import app.rx.ApiObserver
import app.adapter.SearchSummaryAdapter
import app.api.ApiException
import app.repository.DelegatingRepository
import com.dalmenex.v2.data.model.ThanksSearchData
import com.dalmenex.v2.data.source.remote.response.PagedItemsResponse
import disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class ThanksSearchPresenterImpl(
    private val thanksView: ThanksSendView,
    private val thanksRepository: DelegatingRepository,
    private val thanksSendSearchListAdapter: SearchSummaryAdapter,
    private val destinationUsers: List<ThanksSearchData>
) : ThanksSearchPresenter {
    private var searchQuery = ""
    private val disposables = CompositeDisposable()
    /**
     * Count of pages appended so far and also the offset sent on loadMore; 0 means the next append
     * replaces the list.
     */
    private var pageOffset = 0
    private var hasMore = false
    private var pendingRequest: Disposable? = null
    private var lastResponse: PagedItemsResponse? = null

    override fun clearDisposables() {
        disposables.clear()
    }

    override fun search(searchName: String) {
        if (searchName.trim().length > 0) {
            // Repeating the last successful query is skipped; searchQuery changes only on success,
            // so a failed query can be retried.
            if (searchName == searchQuery)
                return
            thanksView.setSearchLoading(true)
            requestPage(searchName, reset = true)
        } else {
            // A blank query cancels any search in flight and falls back to the kept initial
            // response.
            pendingRequest?.dispose()
            searchQuery = ""
            thanksView.setLoadingIndicator(false)
            thanksView.setSearchLoading(false)
            val response = lastResponse
            when {
                response == null -> {
                    thanksView.setResultsVisible(false)
                    thanksSendSearchListAdapter.clearItems()
                }
                response.data.isNotEmpty() -> {
                    // Resetting the offset makes appendResults replace the list, and hasMore false
                    // stops loadMore from paging the initial list.
                    pageOffset = 0
                    appendResults(response)
                    hasMore = false
                }
                else -> {
                    thanksView.setResultsVisible(false)
                    thanksSendSearchListAdapter.clearItems()
                }
            }
        }
    }

    override fun loadMore() {
        if (!hasMore) return
        thanksView.setLoadingIndicator(true)
        requestPage(searchQuery, reset = false)
    }

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun loadInitialList() {
        thanksView.showLoading()
        val initialDisposable = thanksRepository.getUserCount(PAGE_SIZE)
            .subscribeWith(object : ApiObserver<PagedItemsResponse>() {
                override fun onSuccess(response: PagedItemsResponse) {
                    thanksView.setResultsVisible(true)
                    lastResponse = response
                    hasMore = false
                    appendResults(response)
                }

                override fun onError(error: ApiException) {
                    // An HTTP 404 is dropped without reporting an error to the view.
                    if (error.kind == ApiException.ErrorKind.HTTP && error.statusCode == 404) return
                    thanksView.onRequestError(error)
                }

                override fun onComplete() {
                    thanksView.hideLoading()
                    thanksView.showContent()
                }
            })
        disposables.add(initialDisposable)
    }

    private fun requestPage(searchName: String, reset: Boolean) {
        // Disposing the previous request keeps a late response from an older query from landing in
        // the list.
        pendingRequest?.dispose()
        val disposable = thanksRepository
            .filterUsers(searchName, PAGE_SIZE, if (reset) 0 else pageOffset)
            .subscribeWith(object : ApiObserver<PagedItemsResponse>() {
                override fun onSuccess(response: PagedItemsResponse) {
                    searchQuery = searchName
                    // Done before appendResults so a new query replaces the list instead of
                    // appending to old results.
                    if (reset) pageOffset = 0
                    thanksView.setResultsVisible(true)
                    appendResults(response)
                    hasMore = response.hasMore
                }

                override fun onComplete() {
                    super.onComplete()
                    thanksView.setLoadingIndicator(false)
                    thanksView.setSearchLoading(false)
                    thanksView.hideSearchProgress()
                }

                override fun onError(error: ApiException) {
                    thanksView.onRequestError(error)
                }
            })
        pendingRequest = disposable
        disposables.add(checkNotNull(disposable))
    }

    private fun appendResults(response: PagedItemsResponse) {
        val incoming = response.data
            .filterNot { candidate ->
                destinationUsers.any { it.userId == candidate.userId }
            }
        if (pageOffset == 0) {
            thanksSendSearchListAdapter.setItems(incoming)
            thanksView.scrollListToTop()
        } else {
            thanksSendSearchListAdapter.addItems(incoming)
        }
        // Incremented even when filtering left nothing, e.g. after the first page it is 1 and
        // loadMore requests offset 1.
        pageOffset += 1
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

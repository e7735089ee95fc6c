/*
 * Runs a paged registered-user search. subscribe builds a one-second-debounced text stream whose
 * watcher is created inside Flowable.create, shows each changed keyword, and then loads page 0
 * with an empty query; keyword changes alone never start a search. search fetches one page through
 * the repository, then replaces or appends adapter items and clears the busy flag in onFinish.
 * searchFromStart and loadNextPage adjust page before delegating to search.
 */
package app.search2

import android.text.Editable
import android.text.TextWatcher
import app.adapter.RegisteredUserAdapter
import app.api.ApiException
import app.repository.SearchRepository
import app.rx.ApiObserver
import app.util.StringUtils
import com.dalmenex.v2.data.source.remote.response.RegisteredUserSearchResponse
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class SearchRegisteredPersonPresenter(
    private val searchRegisteredPersonView: SearchView,
    private val searchRepository: SearchRepository,
    private val searchResultAdapter: RegisteredUserAdapter,
) : SearchPresenter {

    /**
     * Assigned only once the Flowable in subscribe is subscribed, so reading it before subscribe
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var textWatcher: TextWatcher
    private val disposables = CompositeDisposable()

    private var keyword: String = ""
    /**
     * True while a request is in flight; loadNextPage checks it so that page requests do not
     * overlap.
     */
    private var searching: Boolean = false
    private var hasMore: Boolean = true
    private var page = 0
    /**
     * Set only by searchFromStart so that the next finishing request calls showRetry once and then
     * clears it.
     */
    private var resetPending: Boolean = false

    override fun subscribe() {
        // LATEST keeps only the newest text when the downstream lags, which suits input that is
        // debounced anyway.
        val textWatcherSubject = Flowable.create<String>({ textWatcher = SearchTextWatcher(it) }, BackpressureStrategy.LATEST)

        textWatcherSubject
            .debounce(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data: String? ->
                if (data == keyword) {
                    // Settled text equal to the current keyword is ignored, so showKeyword runs
                    // only on a real change.
                    return@subscribe
                }
                keyword = data!!
                searchRegisteredPersonView.showKeyword(keyword)
            }
            .let { disposables.add(it) }

        // Initial load uses an empty query with page reset to 0.
        search("", true)
    }

    override fun search(searchData: String, resetPage: Boolean) {
        if (resetPage) {
            page = 0
        }
        // The query is URL-encoded before it reaches the repository.
        val searchDataEncoded = StringUtils.urlEncode(searchData)
        searchRepository.getFileInfo(searchDataEncoded, page).subscribeWith(object : ApiObserver<RegisteredUserSearchResponse>() {
            override fun onApiError(error: ApiException?) {
                error?.printStackTrace()
                error?.let { searchRegisteredPersonView.onRequestError(error) }
            }

            override fun onFinish() {
                super.onFinish()
                if (resetPending) {
                    resetPending = false
                    searchRegisteredPersonView.showRetry()
                }
                searchRegisteredPersonView.hideProgress()
                searchRegisteredPersonView.setLoadingVisible(false)
                searching = false
            }

            override fun onResult(registeredUserResponse: RegisteredUserSearchResponse) {
                // An empty result on page 0 takes the else branch: results are cleared and hidden,
                // and paging stops. An empty later page still takes this branch and appends
                // nothing, with hasMore taken from next. A missing next counts as no more pages.
                if (!registeredUserResponse.registeredUsers.isNullOrEmpty() || page != 0) {
                    hasMore = registeredUserResponse.next ?: false
                    page = registeredUserResponse.page ?: page
                    // The server's page wins when it is present. If it comes back 0, the adapter
                    // is cleared first, so a reset replaces the items instead of appending to
                    // them.
                    if (page == 0) {
                        searchResultAdapter.clearItems()
                    }
                    searchRegisteredPersonView.setResultVisible(true)
                    searchResultAdapter.addItems(registeredUserResponse.registeredUsers)
                } else {
                    searchResultAdapter.clearItems()
                    searchRegisteredPersonView.setResultVisible(false)
                    hasMore = false
                }
            }
        }).let { disposables.add(it) }
        searching = true
    }

    override fun searchFromStart(searchData: String) {
        // Resets page here and passes resetPage false, so the effect matches a reset plus the
        // resetPending flag.
        page = 0
        resetPending = true
        searchRegisteredPersonView.clearResults()
        search(searchData, false)
    }

    override fun loadNextPage(searchData: String) {
        if (hasMore && !searching) {
            searchRegisteredPersonView.setLoadingVisible(true)
            // The page advances before the request: from page 2, page 3 is requested, and a page
            // in the response may overwrite it.
            page++
            search(searchData, false)
        }
    }

    override fun onDestroy() {
        // clear disposes the tracked subscriptions but leaves the composite usable.
        disposables.clear()
    }

    class SearchTextWatcher(private val emitter: FlowableEmitter<String>) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Emits the text after StringUtils.trimSpaces on every edit; the debounce in subscribe
            // merges rapid edits.
            emitter.onNext(StringUtils.trimSpaces(editable.toString()))
        }
    }

}

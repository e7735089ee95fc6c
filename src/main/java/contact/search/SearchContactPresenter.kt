/*
 * Holds the data-binding state for a contact search screen and turns typed text into paged
 * repository requests. Setting the search-text field pushes trimmed text into a Flowable emitter.
 * That stream is debounced, drops empty or repeated queries, and switchMaps each new query into a
 * first-page request. Later pages come from loadMore through loadContacts, which is a separate
 * subscription. Both paths render through showResponse, which either replaces or appends adapter
 * rows and updates the visibility flags. startSearch must run before typing has any effect, and
 * dispose clears every subscription.
 */
package contact.search

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.adapter.ContactListAdapter
import app.api.ApiException
import app.rx.ApiObserver
import app.repository.DataRepository
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.StringUtils
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse
import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber

class SearchContactPresenter(
    private val searchContactDivisionView: SearchContactDivisionView, private val adapter: ContactListAdapter,
    private val company: Company, private val mDivision: Department?,
    private val companyListRepository: DataRepository,
    private val userRepository: UserDataRepository,
    private val searchAll: Boolean
) {

    /**
     * Set when the search stream is subscribed and replaced on every resubscribe; while it is
     * null, typed text is not searched.
     */
    private var emitter: FlowableEmitter<String>? = null

    private val mDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Zero-based page index: at 0 a response replaces the list, and above 0 it is appended.
     */
    private var page = 0

    /**
     * Set from each non-empty response's next flag and cleared by an empty response; loadMore does
     * nothing while it is false.
     */
    private var hasMore = true

    /**
     * The query last sent; the stream filter drops a repeat of it, and loadContacts reuses it
     * instead of the field text.
     */
    private var lastQuery = ""

    private val mShowResults = ObservableBoolean()

    private val mShowEmpty = ObservableBoolean()

    private val mShowMoreLoading = ObservableBoolean()

    private val mCompanyListSwitch = ObservableBoolean()

    private val mItemBinding: ObservableInt = ObservableInt(7)

    private val mSelectedCompany: ObservableField<Sort> = ObservableField()

    private val mLoading = ObservableBoolean()

    private val mErrorMessage = ObservableField<String>("")

    private val mObservableSearchText = object : ObservableField<String>("") {

        override fun set(value: String) {
            super.set(value)

            // Blank text clears the list and forgets lastQuery, so retyping the same word searches
            // again. The empty string is still emitted, but the filter discards it.
            val trim = value.trim()
            if (trim.isEmpty()) {
                mShowResults.set(false)
                mShowEmpty.set(false)
                adapter.clearItems()
                lastQuery = ""
            }

            // Feed the typed text into the debounced search stream
            emitter?.onNext(trim)
        }
    }

    /**
     * Each call builds a new stream and replaces emitter. Since completion or an error ends a
     * subscription, both handlers call search again to keep the field connected.
     */
    private fun search() {
        // The stream subscribes again after it completes or fails
        mDisposable.add((Flowable.create({ emitter: FlowableEmitter<String> ->
            this.emitter = emitter
        }, BackpressureStrategy.LATEST)
                .debounce(1, TimeUnit.SECONDS)
                .filter { word: String -> word.isNotEmpty() && word != lastQuery }
                .switchMap { word: String ->
                    lastQuery = word
                    // A new query always starts at page 0, so showResponse replaces the rows
                    // instead of appending.
                    page = 0
                    mLoading.set(true)
                    requestContacts(StringUtils.urlEncode(lastQuery))
                }
        ).onBackpressureLatest().subscribeWith(object : DisposableSubscriber<DivisionContactResponse>() {

            // Resubscribing here keeps the field driving searches after this stream ends.
            override fun onComplete() {
                search()
            }

            // Loading indicators are cleared before rendering, because showResponse does not touch
            // them.
            override fun onNext(response: DivisionContactResponse) {
                mLoading.set(false)
                mShowMoreLoading.set(false)
                searchContactDivisionView.hideLoading()
                showResponse(response)
            }

            override fun onError(throwable: Throwable) {
                // The text that was being searched is stored as the error message value.
                mErrorMessage.set(mObservableSearchText.get())

                mLoading.set(false)
                mShowMoreLoading.set(false)
                searchContactDivisionView.hideLoading()

                // Other failures are wrapped, so the view always receives an ApiException.
                if (throwable is ApiException) {
                    searchContactDivisionView.onRequestError(throwable)
                } else {
                    searchContactDivisionView.onRequestError(ApiException.fromUnexpected(throwable))
                }

                // An error terminates this stream, so a fresh one is subscribed to keep searching.
                search()
            }
        }))
    }

    /**
     * Reads page at call time, so callers set it first; a null division is sent as id 0.
     */
    private fun requestContacts(query: String): Flowable<DivisionContactResponse> {
        return companyListRepository.searchRecords(
                company.lbcCode, mDivision?.id ?: 0L, page, query, AppHelper.getSortParam(
                7
        ), searchAll)
    }

    /**
     * Fetches the current page for lastQuery outside the debounced stream. It returns early when
     * the field text is null or empty.
     */
    private fun loadContacts(showLoading: Boolean) {
        val text = mObservableSearchText.get()
        if (text.isNullOrEmpty()) {
            return
        }

        if (showLoading) {
            mLoading.set(true)
        }

        mDisposable.add(requestContacts(StringUtils.urlEncode(lastQuery)).subscribeWith(object : ApiObserver<DivisionContactResponse>() {

            // Indicators are hidden only once the request finishes, after onNext has rendered the
            // response.
            override fun onComplete() {
                super.onComplete()

                mLoading.set(false)
                mShowMoreLoading.set(false)
                searchContactDivisionView.hideLoading()
            }

            override fun onNext(response: DivisionContactResponse) {
                showResponse(response)
            }

            override fun onError(error: ApiException) {
                mLoading.set(false)
                mShowMoreLoading.set(false)
                searchContactDivisionView.hideLoading()
                // The failed page is asked for again by the next loadMore.
                if (page > 0) {
                    page--
                }
                searchContactDivisionView.onRequestError(error)
            }
        }))
    }

    fun getObservableSearchText(): ObservableField<String> {
        return mObservableSearchText
    }

    fun onClick(view: View) {
        when (view.id) {

            R.id.toolbar_left_action -> {
                AppHelper.hideKeyboardFromView(view)
                searchContactDivisionView.closeSearch()
            }

            R.id.search_toolbar_action -> {
                AppHelper.hideKeyboardFromView(view)

                // On opening the list (switch currently off), the repository's pending company is
                // preselected.
                if (!mCompanyListSwitch.get()) {
                    mSelectedCompany.set(companyListRepository.pending)
                }

                mCompanyListSwitch.set(!mCompanyListSwitch.get())
            }
        }
    }

    /**
     * Reloads page 0 for lastQuery without raising mLoading.
     */
    fun reset() {
        page = 0
        loadContacts(false)
    }

    fun getCompanyListSwitch(): ObservableBoolean {
        return mCompanyListSwitch
    }

    fun getItemBinding(): ObservableInt {
        return mItemBinding
    }

    fun getSelectedCompany(): ObservableField<Sort> {
        return mSelectedCompany
    }

    fun getLoading(): ObservableBoolean {
        return mLoading
    }

    fun getErrorMessage(): ObservableField<String> {
        return mErrorMessage
    }

    fun setCompanyListSwitch(show: Boolean) {
        mCompanyListSwitch.set(show)
    }

    fun getShowResults(): ObservableBoolean {
        return mShowResults
    }

    fun getShowEmpty(): ObservableBoolean {
        return mShowEmpty
    }

    fun getShowMoreLoading(): ObservableBoolean {
        return mShowMoreLoading
    }

    /**
     * Must run before typing matters, since it creates the emitter the text field feeds.
     */
    fun startSearch() {
        search()
    }

    fun dispose() {
        // clear disposes every subscription but leaves the composite usable for a later
        // startSearch.
        mDisposable.clear()
    }

    /**
     * Always closes the list; only a changed selection is stored as pending and triggers a page-0
     * reload.
     */
    fun onCompanySelected(company: Sort?, changed: Boolean) {
        mCompanyListSwitch.set(false)

        if (!changed) {
            return
        }

        companyListRepository.setPending(company)

        reset()
    }

    fun showResponse(response: DivisionContactResponse?) {
        if (response == null) {
            return
        }

        val contacts = response.contactsList

        // hasMore becomes false either way, so loadMore stops requesting.
        if (contacts.isNullOrEmpty()) {
            hasMore = false
            // A later page that comes back empty keeps the rows already shown.
            if (page > 0) {
                return
            }
            adapter.clearItems()
            mShowResults.set(false)
            // The searched text is kept in mErrorMessage alongside the empty-state flag.
            mErrorMessage.set(mObservableSearchText.get())
            mShowEmpty.set(true)
        } else {
            mShowResults.set(true)
            mShowEmpty.set(false)

            hasMore = response.next
            // The first page sets up the adapter and replaces its items; any later page appends to
            // them.
            if (page == 0) {
                searchContactDivisionView.showResults()

                adapter.setShowSecondary(userRepository.profile.folderViewAvailable)
                adapter.setFilterType(7)
                adapter.setItems(contacts)
            } else {
                adapter.addItems(contacts)
            }
        }
    }

    /**
     * Example: after page 0 shows results with next true, loadMore raises page to 1 and appends
     * the response.
     */
    fun loadMore() {
        if (!hasMore) {
            return
        }

        val text = mObservableSearchText.get()
        if (text.isNullOrEmpty()) {
            return
        }

        mShowMoreLoading.set(true)
        // The page is incremented before the request because requestContacts reads the field
        // directly.
        page++

        loadContacts(false)
    }

    fun collapse() {
        // Hides the company list without changing the pending selection.
        mCompanyListSwitch.set(false)
    }
}

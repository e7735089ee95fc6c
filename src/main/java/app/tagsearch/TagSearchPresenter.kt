/*
 * Runs a paged contact search filtered by the selected tag and pushes results into a
 * ContactListAdapter and TagSearchView. A fresh search (onSearchStart, or applySort when asked to
 * load) starts at page 0, and onLoadMore asks for the next page. The hasRequested flag is set
 * after each subscription and cleared on completion, so no second request starts while one is
 * running. Each page with contacts may trigger two follow-up requests for those contacts: one
 * through ContactListLoader and one for presence status. All subscriptions share one
 * CompositeDisposable that onDestroy clears.
 */
package app.tagsearch

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapter.ContactListAdapter
import app.api.ApiException
import app.floormap.ContactListLoader
import app.history.sheet.ItemType
import app.model.tenant.Tag
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.SearchRepository
import app.repository.UserDataRepository
import app.rx.ApiObserver
import app.rx.RxTransformers
import app.util.AppHelper
import app.util.LocationInfoApplier
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * タグ検索画面TagSearchFragmentで使用される。
 */
class TagSearchPresenter(
    private val view: TagSearchView,
    private val searchRepository: SearchRepository,
    private val userRepository: UserDataRepository,
    private val contactListRepository: AccountRepository,
    private val optionUserInfoRepository: PresenceRepository,
    private val searchResultAdapter: ContactListAdapter,
) {
    /**
     * Starts true; set false only when the first page comes back empty, and true again when a page
     * brings contacts.
     */
    val loadingState = ObservableBoolean(true)
    val tagsExpanded = ObservableBoolean()
    val sortOption = ObservableField<Sort>()
    val loadingMore = ObservableBoolean()
    /**
     * Null until onTagSelected runs; loadSearchResults then sends tag id 0L.
     */
    val selectedTag = ObservableField<Tag?>()
    val tagTypeLabel = ObservableField<String?>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var searchCall: Flowable<ContactPagingResponse>? = null
    /**
     * Receives the same CompositeDisposable that onDestroy clears.
     */
    private val impressionTracker = ContactListLoader(TAG, searchResultAdapter, contactListRepository, disposables)
    /**
     * Zero-based page of the last request; incremented before a load-more request, then
     * overwritten with the page number the server reports.
     */
    var page = 0
    var hasMore: Boolean = true
    var hasRequested: Boolean = false

    /**
     * Set by onSearchStart so that only a user-started search reopens the tag search panel on
     * completion.
     */
    var userSearch: Boolean = false

    fun onTagSelected(tag: Tag, tagType: ItemType) {
        selectedTag.set(tag)
        val resId =
            when (tagType) {
                ItemType.QUALIFICATION -> R.string.qualification
                ItemType.SKILL -> R.string.skill
                ItemType.TOOL_TECHNOLOGY -> R.string.tools_technology
            }
        tagTypeLabel.set(view.getTagLabel(resId))
    }

    fun refreshResultDisplay() {
        val user = userRepository.profile
        searchResultAdapter.setShowSecondary(user.folderViewAvailable)
    }

    fun onDestroy() {
        disposables.clear()
    }

    /**
     * The tag panel collapses even when nothing is loaded; the sort is stored and applied only
     * when loadWhenSelected is true, restarting from page 0.
     */
    fun applySort(sort: Sort, loadWhenSelected: Boolean) {
        tagsExpanded.set(false)
        if (!loadWhenSelected) {
            return
        }
        sortOption.set(sort)
        loadSearchResults(true)
    }

    /**
     * Refresh resets to page 0 and clears the view; otherwise the counter moves ahead by one, e.g.
     * from 2 to 3, before the request is built.
     */
    @SuppressLint("CheckResult")
    fun loadSearchResults(refresh: Boolean) {
        if (refresh) {
            page = 0
            view.clearResults()
        } else {
            page++
        }

        val sort = AppHelper.buildSortParam(5, sortOption.get())
        val tagWrapper = selectedTag.get()
        val tagId = tagWrapper?.personalInfoTagId ?: 0L
        searchCall = searchRepository.uploadFile(tagId, page, sort)
        val disposable = searchCall?.compose(RxTransformers.applySchedulers())?.subscribeWith(object : ApiObserver<ContactPagingResponse>() {
            override fun onSuccess(body: ContactPagingResponse) {
                // An empty list on page 0 means no matches: the adapter is emptied and paging
                // stops. An empty later page takes the else branch and appends nothing.
                if (body.contactList.isNullOrEmpty() && page == 0) {
                    searchResultAdapter.clearItems()
                    loadingState.set(false)
                    hasMore = false
                } else {
                    hasMore = body.next
                    // The server's page number replaces the local counter, so the next load-more
                    // increments from it.
                    page = body.page

                    // Page 0 replaces what the adapter held instead of appending.
                    if (page == 0) {
                        searchResultAdapter.clearItems()
                    }

                    loadingState.set(true)
                    searchResultAdapter.addItems(body.contactList)
                    updateLoadingView(true)

                    trackImpressions(body)
                    requestContactInfo(body)
                }
            }

            override fun onComplete() {
                super.onComplete()
                if (userSearch) {
                    userSearch = false
                    view.showTagSearchPanel()
                }
                view.onSearchFinished()
                loadingMore.set(false)
                // Cleared here, not in onSuccess, so the next request can start only after this
                // stream has finished.
                hasRequested = false
                view.showResults()
            }

            override fun onError(error: ApiException) {
                error.printStackTrace()
                view.onRequestError(error)
            }
        })
        if (disposable != null) {
            disposables.add(disposable)
        }
        // Set after subscribing; until onComplete resets it, onLoadMore and onSearchStart return
        // early.
        hasRequested = true
    }

    fun onContactClicked(contact: Contact, index: Int, buttonPosition: IntArray) {
        // With this profile option the contact is reloaded through impressionTracker and its
        // location info applied to a clone before the actions open; otherwise the list item is
        // shown as it is.
        if (userRepository.profile.isIwkAvailable) {
            view.showLoading()
            impressionTracker.loadContact(contact.id.toString(), { locationInfo ->
                view.hideLoading()
                val updatedContact = LocationInfoApplier.applyLocationInfo(contact.clone(), locationInfo)
                view.showContactActions(updatedContact as Contact, index, buttonPosition)
            }, { error ->
                searchResultAdapter.selectItem(index)
                view.hideLoading()
                // A null error has no detail to show, so the generic search error is used.
                if (error == null) {
                    view.showSearchError()
                } else {
                    view.onRequestError(error)
                }
            })
        } else {
            view.showContactActions(contact, index, buttonPosition)
        }
    }

    fun onLoadMore() {
        // Ignored when the server reported no next page or a request is still running.
        if (hasMore && !hasRequested) {
            loadingMore.set(true)
            loadSearchResults(false)
        }
    }

    fun onBackClicked() {
        view.finishView()
    }

    fun onToggleExpand(view: View) {
        // 展開中から閉じる場合はキーボードを隠す
        if (tagsExpanded.get()) {
            AppHelper.hideKeyboardFromView(view)
        }
        tagsExpanded.set(!tagsExpanded.get())
    }

    fun onSearchStart() {
        if (hasRequested) {
            return
        }
        userSearch = true
        view.showEmptyState()
        loadSearchResults(true)
    }

    private fun updateLoadingView(showResults: Boolean) {
        if (showResults) {
            view.hideLoading()
        } else {
            view.showLoading()
        }
    }

    private fun requestContactInfo(body: ContactPagingResponse) {
        // Skipped unless the profile has presence status enabled and the page has contacts.
        if (!userRepository.profile.o365StatusAvailable) return
        val contactList = body.contactList
        if (contactList.isEmpty()) return

        // contactTypeが0の連絡先のidでプレゼンス情報検索APIを実行する。
        val contactIds = contactList.filter { it.contactType == 0 }.map { it.id }
        // Only contacts with contactType 0 are sent, so a page of 20 with 5 such contacts asks for
        // 5 ids.
        val request = ContactIdsRequest2(contactIds)
        val disposable = optionUserInfoRepository.searchProducts(request).subscribeWith(object : ApiObserver<O365PresenceStatusResponse>() {
            override fun onSuccess(body: O365PresenceStatusResponse) {
                searchResultAdapter.applyContactUpdates(body.data)
            }

            override fun onError(error: ApiException) {
                // Skip making error to the user.
            }
        })
        disposables.add(disposable)
    }

    /**
     * 連絡先iwkステータスのリクエスト
     */
    private fun trackImpressions(body: ContactPagingResponse) {
        val tenant = userRepository.profile
        val contactList = body.contactList
        // Requires the profile's async flag, a non-empty page and an iwkType other than NONE and
        // DIRECT.
        if (tenant.asyncIwkReady && contactList.isNotEmpty() && tenant.iwkType != "NONE" && tenant.iwkType != "DIRECT") {
            val ids = contactList.joinToString(",", transform = ContactIdMapper)
            // The second argument is this page's size times the page number, e.g. 20 contacts on
            // page 2 give 40.
            impressionTracker.loadContactList(ids, contactList.size * page)
        }
    }

    companion object {
        private val TAG: String = TagSearchPresenter::class.java.name
    }
}

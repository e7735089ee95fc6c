/*
 * Drives a paged contact history list. refresh() requests page 0 and loadNextPage() requests later
 * pages. Every page response passes through ContactListCallback into handleResponse, which fills
 * the adapter and then starts the contact-detail and presence requests. The fields page, hasMore
 * and pageSize are shared by these paths. All subscriptions go into one CompositeDisposable that
 * onDestroy clears. onContactClick either shows the menu at once or first loads location info
 * through ContactListLoader.
 */
package app.contactlist

import androidx.databinding.ObservableBoolean
import app.adapter.ContactListAdapter
import app.api.ApiException
import app.rx.ApiObserver
import app.floormap.ContactListLoader
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.ReportRepository
import app.repository.UserDataRepository
import app.util.LocationInfoApplier
import app.util.StringUtils
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactSearchResponse
import com.dalmenex.v2.data.source.remote.response.DefaultDisplaySettingResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 履歴タブPresenter
 */
class ContactListPresenter(
        private val view: ContactListView,
        private var userRepository: UserDataRepository,
        private val contactListRepository: AccountRepository,
        private val historyCallRepository: ReportRepository,
        private val optionUserInfoRepository: PresenceRepository,
        private val contactListAdapter: ContactListAdapter,
        private val historyType: String) {

    /**
     * TAG is the class name and is handed to ContactListLoader.
     */
    companion object {
        private val TAG = ContactListPresenter::class.java.name
    }

    /**
     * Zero-based page sent with each request; a response overwrites it with the server's page
     * number, and a failed request for a later page decrements it.
     */
    private var page = 0
    /**
     * Taken from the last response's next flag; while false, loadNextPage requests nothing.
     */
    private var hasMore = true
    /**
     * Item count of the first page, used as the size of every earlier page.
     */
    private var pageSize = 0

    /**
     * Holds every subscription made here and is also handed to contactListLoader.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set to true by loadNextPage and back to false when any ContactListCallback starts.
     */
    val pagingListener = ObservableBoolean()
    private val contactListLoader =
            ContactListLoader(TAG, contactListAdapter, contactListRepository, disposables)

    /**
     * When display settings are ready, the first page is requested from inside loadCount's
     * onStart, alongside the settings call; otherwise it is requested directly.
     */
    private fun fetchFirstPage() {
        if (userRepository.getProfile().internalDispSettingsReady) {
            loadCount()
        } else {
            requestContacts(Callback(this@ContactListPresenter::handleResponse), isFirstPage = true)
        }
    }

    fun onResume() {
        if (historyCallRepository.isFlagged) {
            refresh()
        }
    }

    /**
     * With isIwkAvailable, the menu waits for location info. Success applies it to a clone, so the
     * listed contact is untouched. Failure reselects the row and shows the error, or iwk_404 when
     * the error is null.
     */
    fun onContactClick(contact: Contact, position: Int, buttonPosition: IntArray) {
        if (userRepository.getProfile().isIwkAvailable) {
            view.showLoading()
            contactListLoader.loadContact(
                    contact.id.toString(),
                    { locationInfo ->
                        view.hideLoading()
                        LocationInfoApplier.applyLocationInfo(contact.clone(), locationInfo)
                                .let { view.showContactMenu(it, position, buttonPosition) }
                    },
                    { error ->
                        contactListAdapter.selectItem(position)
                        view.hideLoading()
                        error?.let { view.onRequestError(it) } ?: view.showMessage(R.string.iwk_404)
                    })
        } else {
            view.showContactMenu(contact, position, buttonPosition)
        }
    }

    /**
     * The page is incremented before the request, so ContactListCallback rolls it back on failure.
     */
    fun loadNextPage() {
        if (!hasMore || view.isLoading()) {
            return
        }
        pagingListener.set(true)
        page++
        requestContacts(Callback(this@ContactListPresenter::handleResponse), isFirstPage = false)
    }

    /**
     * page is zeroed first because handleResponse treats a page-0 response as a replacement of the
     * list rather than an append.
     */
    fun refresh() {
        page = 0
        view.resetScroll()
        loadFolders()
        fetchFirstPage()
    }

    /**
     * clear() disposes pending subscriptions but leaves the composite usable for later additions.
     */
    fun onDestroy() {
        disposables.clear()
    }

    // API呼び出し系メソッド
    private fun loadCount() {
        // onStart starts the first-page request before super.onStart. A successful result is
        // stored via setNamed, and a failure is ignored without affecting the page request.
        val subscription = contactListRepository.fetchInbox()
                .subscribeWith(object : ApiObserver<DefaultDisplaySettingResponse>() {
                    override fun onStart() {
                        requestContacts(Callback(this@ContactListPresenter::handleResponse),
                                isFirstPage = true)
                        super.onStart()
                    }

                    override fun onSuccess(response: DefaultDisplaySettingResponse) {
                        contactListRepository.setNamed(response.displayType, response.displayDivisionSettings)
                    }

                    override fun onFailure(error: ApiException) {
                        // ignore
                    }
                })
        disposables.add(subscription)
    }

    private fun loadFolders() {
        // Runs only when anpiAvailable; a failure is dropped.
        if (userRepository.getProfile().anpiAvailable) {
            val subscription = contactListRepository.fetchFolders()
                    .subscribeWith(object : ApiObserver<BizAnpiContactResponse>() {
                        override fun onSuccess(response: BizAnpiContactResponse) {
                            contactListRepository.setBizAnpiAnswerOpened(response.bizAnpiAnswerOpened)
                        }

                        override fun onFailure(error: ApiException) {
                            // ignore
                        }
                    })
            disposables.add(subscription)
        }
    }

    private fun fetchPresence(response: PaContactListResponse) {
        if (!userRepository.getProfile().o365StatusAvailable) {
            return
        }
        val contacts = response.paContactList
        if (contacts.isEmpty()) {
            return
        }
        // Only contacts of type 0 with a non-zero id are queried; for example [(type 0, id 5),
        // (type 1, id 6), (type 0, id 0)] yields [5].
        val ids = contacts.filter { contact -> contact.contactType == 0 }
                .filter { contact -> contact.id != 0L }
                .map(Contact::getId)
        val subscription = optionUserInfoRepository.searchProducts(ContactIdsRequest2(ids))
                .subscribeWith(object : ApiObserver<O365PresenceStatusResponse>() {
                    override fun onSuccess(o365PresenceStatusResponse: O365PresenceStatusResponse) {
                        contactListAdapter.applyContactUpdates(o365PresenceStatusResponse.data)
                    }

                    override fun onFailure(error: ApiException) {
                        // ignore
                    }
                })
        disposables.add(subscription)
    }

    private fun loadContactDetails(response: PaContactListResponse) {
        val profile = userRepository.getProfile()
        val list = response.paContactList
        // Skipped unless asyncIwkReady holds, the page has items and iwkType is neither NONE nor
        // DIRECT. Ids are comma-joined, so 3 and 7 become "3,7".
        if (!profile.asyncIwkReady || list.isEmpty()
                || profile.iwkType == "NONE" || profile.iwkType == "DIRECT") {
            return
        }
        val joinedIds = list.map { contact -> contact.id }.joinToString(",")
        // The offset assumes every earlier page has the first page's size. For example, page 2
        // after a first page of 20 items gives offset 40.
        contactListLoader.loadContactList(joinedIds, page * pageSize)
    }

    private fun requestContacts(callback: Callback<PaContactListResponse>,
                                isFirstPage: Boolean) {
        if (isFirstPage && view.isListEmpty()) {
            view.hideEmptyView()
        }
        // When StringUtils.isEmpty2 holds for historyType, "called" is sent instead; the current
        // page field is sent as is, so callers set it beforehand.
        val calledType = if (StringUtils.isEmpty2(historyType)) "called" else historyType
        val disposable = historyCallRepository.requestToken(calledType, page, "")
                .subscribeWith(ContactListCallback(callback, this))
        disposables.add(disposable)
    }

    private fun handleResponse(response: PaContactListResponse) {
        // A page-0 response replaces the list and records pageSize; for example, a first page of
        // 20 items sets pageSize to 20. Later pages are appended.
        if (page == 0) {
            with(view) {
                clearList()
                setRefreshEnabled(true)
            }
            contactListAdapter.setShowSecondary(
                    userRepository.getProfile()
                            .folderViewAvailable)
            contactListAdapter.setItems(response.paContactList)
            pageSize = response.paContactList.size
        } else {
            contactListAdapter.addItems(response.paContactList)
        }
        // The server's page replaces the local one before loadContactDetails reads it for its
        // offset.
        page = response.page
        hasMore = response.next
        loadContactDetails(response)
        fetchPresence(response)
    }

    /**
     * Forwarding the ContactSearchResponse to a Callback of PaContactListResponse compiles only
     * because it is a subtype of PaContactListResponse.
     */
    private class ContactListCallback(private val callback: Callback<PaContactListResponse>,
                                      private val presenter: ContactListPresenter)
        : ApiObserver<ContactSearchResponse>() {
        override fun onStart() {
            super.onStart()
            presenter.view.showLoading()
            presenter.pagingListener.set(false)
        }

        override fun onSuccess(response: ContactSearchResponse) {
            presenter.view.hideLoading()
            callback.onResult(response)
        }

        override fun onFailure(error: ApiException) {
            presenter.view.hideLoading()
            // A failed next page is requested again on the next scroll.
            if (presenter.page > 0) {
                presenter.page--
            }
            presenter.view.onRequestError(error)
            presenter.view.setRefreshEnabled(true)
        }
    }

    /**
     * Built from a method reference such as Callback(this::handleResponse).
     */
    private fun interface Callback<T : PaContactListResponse> {
        fun onResult(response: T)
    }

}

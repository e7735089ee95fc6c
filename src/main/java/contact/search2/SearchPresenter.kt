/*
 * Runs a paged contact search: it turns the current mode, the selected folder, the sort and an
 * optional included user into a request from SearchRepository, then feeds the replies into the
 * shared ContactListAdapter and the bound observables. search() picks a request builder by mode.
 * Each builder stores a Flowable in search, and throwExceptions subscribes it through
 * SearchResultObserver, which updates the paging state, the placeholder and the spinner, then asks
 * for presence statuses and location data for the new page. Folder lists are loaded per mode by
 * reloadFolders, and the id of the selected folder is kept in fields of the TimeRecord passed in.
 * searchStarted blocks overlapping requests until the observer finishes or a blank query clears
 * the subscriptions.
 */
package contact.search2

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.adapter.ContactListAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.api.ApiException
import app.floormap.ContactListLoader
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.SearchRepository
import app.repository.UserDataRepository
import app.rx.ApiObserver
import app.rx.RxTransformers
import app.util.AppHelper
import app.util.LocationInfoApplier
import app.util.StringUtils
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Folders
import com.dalmenex.v2.data.model.RegisteredUser
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.model.TimeRecord
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable

/**
 * mode chooses the contact set. Modes 1, 2 and 3 use folder lists and a folder id field of
 * searchPADirectory, modes 0 and 5 search without folders, and any other value makes search() do
 * nothing.
 */
class SearchPresenter(
    private val searchFragmentView: SearchView,
    private var mode: Int,
    private val searchPADirectory: TimeRecord,
    private val searchRepository: SearchRepository,
    private val userRepository: UserDataRepository,
    private val contactListRepository: AccountRepository,
    private val optionUserInfoRepository: PresenceRepository,
    private val searchResultAdapter: ContactListAdapter
) {
    // Observables

    val isPlaceholderVisible = ObservableBoolean(true)

    /**
     * Starts false and changes only in updateFilterVisibility. That runs after a folder load, and
     * folders are loaded only in modes 1 to 3.
     */
    val isSortVisible = ObservableBoolean(false)

    /**
     * Becomes true only in mode 1, and only when the profile reports registeredUserSearchReady.
     */
    val isIncludeVisible = ObservableBoolean(false)

    /**
     * Toggled by the R.id.sort click, which also closes the sort menu. applySort closes it.
     */
    val isFilterOpen = ObservableBoolean()

    /**
     * Toggled by the R.id.togglePosition click, which also closes the filter panel, so at most one
     * of the two opens from a click.
     */
    val isSortMenuOpen = ObservableBoolean()

    /**
     * Takes the constructor mode. Nothing in this class updates it.
     */
    val viewMode = ObservableInt(mode)

    /**
     * Null until applySort stores a sort. Every request passes it to AppHelper.buildSortParam.
     */
    val sortBy = ObservableField<Sort>()

    val isSearchable = ObservableBoolean(true)

    /**
     * When set, its userId goes with folder and type requests, or "" when unset. A selected user
     * also makes an empty query count as non-blank.
     */
    private val includeUser = ObservableField<RegisteredUser>()

    val isSpinnerVisible = ObservableBoolean()

    /**
     * Index in categories of the folder whose id matches the stored folder id, or 0 when none
     * matches.
     */
    val selectedCategory = ObservableInt()

    /**
     * Holds the same list instance as categoryNames, so clearing that list in reloadFolders also
     * empties the bound value.
     */
    val categories = ObservableField<ArrayList<String>>()

    // Search handling

    private val subscriptions = CompositeDisposable()

    /**
     * Kept in the same order as contactFolders, so an index picked from the category list is also
     * an index into contactFolders in onFolderSelected.
     */
    private val categoryNames = ArrayList<String>()

    /**
     * Runs the delayed group-search retries on the main thread. A blank search and
     * clearDisposables remove any pending retry.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Shares subscriptions with this presenter, so subscriptions.clear() also disposes its loads.
     */
    private val searchHandler = ContactListLoader(
        TAG, searchResultAdapter, contactListRepository, subscriptions
    )

    // Folder log values

    private val defaultCategory = 1

    /**
     * Equals the id 0 of the synthetic "all" folder at index 0. onFolderSelected logs 0 for that
     * folder and defaultCategory for any other folder.
     */
    private var allFoldersCategory = 0

    // Search state

    private var search: Flowable<ContactPagingResponse>? = null

    /**
     * Zero-based page index. startNewSearch, applySort and search(..., true) reset it to 0,
     * loadNextPage increments it, and each reply overwrites it with the page the server returns.
     */
    var page = 0

    /**
     * Set once a request is subscribed. It is cleared on error, on completion or by a blank query.
     * While it is true, startNewSearch and loadNextPage return early.
     */
    var searchStarted = false

    /**
     * Null until a folder load runs. In modes 1 and 2, index 0 is a synthetic folder with id 0
     * that stands for all folders.
     */
    private var contactFolders: MutableList<Folders>? = null

    /**
     * Becomes false after an empty first page or when a reply has next = false, which stops
     * loadNextPage.
     */
    var searchable = true

    /**
     * Set by startNewSearch, so only the first completion after it calls showSearchResults.
     */
    var searching = false

    /**
     * Mode 5 request: only the query, the page and the sort are sent.
     */
    @SuppressLint("CheckResult")
    private fun searchContacts(query: String) {
        search = searchRepository
            .createFolder(query, page.toString(),
                AppHelper.buildSortParam(5, sortBy.get()))

        throwExceptions()
    }

    /**
     * folderType is "0", "1" or "2" as chosen in search(). The userId of the included user is
     * sent, or "" when no user is set.
     */
    @SuppressLint("CheckResult")
    private fun searchFolderContacts(folderType: String, query: String) {
        search =
            searchRepository.run {
                renameFile(folderType, query, page.toString(),
                    AppHelper.buildSortParam(5, sortBy.get()),
                    (includeUser.get()?.userId?.toString() ?: ""))
            }

        throwExceptions()
    }

    /**
     * Mode 3 needs the group list before it can search. While contactFolders is null or empty,
     * this reposts itself every 500 ms, and it removes the earlier pending retry so only one
     * waits. This repeats until folders exist or the handler is cleared.
     */
    private fun searchGroupContacts(query: String) {
        if (contactFolders?.size ?: 0 > 0) {
            // A createdTime of 0 means no group is chosen yet. The first group is then used and
            // kept for later pages. Mode 3 adds no synthetic entry, so index 0 is a real group.
            if (searchPADirectory.createdTime == 0L)
                searchPADirectory.createdTime = contactFolders!![0].id

            searchContactsByType("groups",
                searchPADirectory.createdTime.toString(), query)
        } else {
            // Retry until the group folders have been loaded
            retryHandler.removeCallbacksAndMessages(null)
            retryHandler.postDelayed({ searchGroupContacts(query) }, 500L)
        }
    }

    /**
     * Used once a specific folder is chosen. type names the contact set and category carries the
     * folder id, for example "commons" with "42".
     */
    @SuppressLint("CheckResult")
    private fun searchContactsByType(
        type: String,
        category: String,
        query: String
    ) {
        search =
            searchRepository.createShare(type, category, query,
            page.toString(),
                AppHelper.buildSortParam(5, sortBy.get()),
            includeUser.get()?.userId?.toString() ?: "")

        throwExceptions()
    }

    /**
     * Must run right after search is assigned, or the !! throws. The disposable is added to
     * subscriptions so clear() cancels the request.
     */
    private fun throwExceptions() {
        subscriptions.add(
            search!!.subscribeOn(RxTransformers.ioToMain())
                .subscribeWith(SearchResultObserver())
        )

        searchStarted = true
    }

    // 検索結果受信のコールバック

    private inner class SearchResultObserver
        : ApiObserver<ContactPagingResponse>() {

        // Reports the error and hides the progress and the spinner. Releasing searchStarted lets
        // the next request run, and page keeps the value set before this request.
        override fun onError(error: ApiException) {
            error.printStackTrace()
            searchFragmentView.onRequestError(error)
            searchFragmentView.hideProgress()
            isSpinnerVisible.set(false)
            searchStarted = false
        }

        // Hides the progress and the spinner and releases searchStarted. Results are shown only
        // for a search begun by startNewSearch.
        override fun onComplete() {
            super.onComplete()
            if (searching) {
                searching = false
                searchFragmentView.showSearchResults()
            }

            searchFragmentView.hideProgress()
            isSpinnerVisible.set(false)
            searchStarted = false
        }

        override fun onSuccess(t: ContactPagingResponse?) {
            // An empty reply to page 0 clears the list, sets isPlaceholderVisible to false, which
            // is the opposite of a page with results, and stops paging. An empty later page falls
            // through and appends nothing.
            if ((t?.contactList?.size ?: 0) == 0 && page == 0) {
                searchResultAdapter.clearItems()
                isPlaceholderVisible.set(false)
                searchable = false
                searchFragmentView.onPause()
                return
            }

            // Paging follows the server: next decides whether loadNextPage may run, and page is
            // replaced by the page in the reply.
            searchable = t!!.next
            page = t.page

            // A page 0 reply replaces the list, and later pages append to it.
            if (page == 0)
                searchResultAdapter.clearItems()

            isPlaceholderVisible.set(true)
            searchResultAdapter.addItems(t.contactList)

            // Both follow-up lookups cover only the contacts of this page.
            recordSearchHistory(t)
            updateContactStatus(t)

            searchFragmentView.onPause()
        }
    }

    // Search result status

    private fun updateContactStatus(t: ContactPagingResponse) {
        // Runs only when the profile has o365StatusAvailable. It asks for the statuses of contacts
        // with contactType 0 on this page. The request is sent even when none of them has that
        // type.
        if (!userRepository.profile.o365StatusAvailable)
            return

        if (t.contactList.isEmpty())
            return

        val o365Contacts = t.contactList
            .filter { it.contactType == 0 }

        val newItems = o365Contacts
            .map { it.id }

        val requestObj = ContactIdsRequest2(newItems)

        val subscribe = optionUserInfoRepository.searchProducts(requestObj)
            .subscribeWith(ContactStatusObserver())

        subscriptions.add(subscribe)
    }

    private inner class ContactStatusObserver
        : ApiObserver<O365PresenceStatusResponse>() {

        // Presence errors are ignored, so rows keep their earlier status.
        override fun onError(error: ApiException) = Unit

        override fun onSuccess(response: O365PresenceStatusResponse) {
            searchResultAdapter.applyContactUpdates(response.data)
        }
    }

    // Folder loading

    private fun loadFoldersForMode() {
        // Modes 0, 5 and any other value load nothing, so categories stays unset and the
        // visibility flags are not updated.
        when (mode) {
            1 -> loadSharedFolders()
            2 -> loadPersonalFolders()
            3 -> loadGroupFolders()
        }
    }

    private fun loadGroupFolders() {
        // Groups come from entries, and no "all" entry is inserted here.
        contactFolders = contactListRepository.entries

        for (item in contactFolders.orEmpty()) {
            categoryNames.add(item.folderName)
        }

        categories.set(categoryNames)
        updateFilterVisibility()
    }

    private fun loadPersonalFolders() {
        contactFolders = contactListRepository.items

        val folder = Folders().apply {
            id = 0L
            folderName = searchFragmentView.getFolderName(R.string.OPT_PERSONAL_CONTACTS_ALL)
        }

        // The inserted id 0 is the value that search() treats as no folder chosen and sends to
        // searchFolderContacts("2", ...).
        contactFolders?.add(0, folder)

        for (item in contactFolders.orEmpty()) {
            categoryNames.add(item.folderName)
        }

        categories.set(categoryNames)
        updateFilterVisibility()
    }

    private fun loadSharedFolders() {
        contactFolders = contactListRepository.order

        val folder = Folders().apply {
            id = 0L
            folderName = searchFragmentView.getFolderName(R.string.OPT_PHONE_BOOK_ALL)
        }

        // Same synthetic id 0 as in personal mode. Here search() sends it to
        // searchFolderContacts("1", ...).
        contactFolders?.add(0, folder)

        for (item in contactFolders.orEmpty()) {
            categoryNames.add(item.folderName)
        }

        categories.set(categoryNames)
        updateFilterVisibility()
    }

    // View-Presenter

    val currentFolderId: Long
        get() = when (mode) {
            // Each folder mode keeps its selected id in a different field of searchPADirectory.
            // search, onFolderSelected and updateSelectedIndex use the same mapping.
            1 ->
                searchPADirectory.modifiedTime

            2 ->
                searchPADirectory.expiredTime

            3 ->
                searchPADirectory.createdTime

            else -> 0L
        }

    /**
     * When isIwkAvailable is set, it loads the contact's location data and applies it to a clone
     * rather than to the list item, then shows the menu. On failure it selects the row, and a null
     * error means no location is available. Without that flag the menu opens at once.
     */
    fun onContactMenuRequested(
        contact: Contact,
        position: Int,
        buttonPosition: IntArray
    ) {
        if (userRepository.profile.isIwkAvailable) {
            searchFragmentView.showProgress()

            searchHandler.loadContact(contact.id.toString(), { locationInfo ->
                searchFragmentView.hideProgress()

                val cloned = contact.clone()
                val contactWithSpots = LocationInfoApplier
                    .applyLocationInfo(cloned, locationInfo)

                searchFragmentView.showContactMenu(contactWithSpots, position, buttonPosition)
            }, {
                searchResultAdapter.selectItem(position)

                searchFragmentView.hideProgress()

                if (it == null)
                    searchFragmentView.showLocationUnavailable()
                else
                    searchFragmentView.onRequestError(it)
            })

        } else
            searchFragmentView.showContactMenu(contact, position, buttonPosition)
    }

    /**
     * Blank only when the text is empty and no user is included. A lone space is not empty, so it
     * still searches.
     */
    fun isBlankQuery(data: String) =
        data.isEmpty() && includeUser.get() == null

    /**
     * Guards run in order: paging allowed, non-blank text, no request in flight. page is then
     * incremented, and newSearch is false so search() keeps it.
     */
    fun loadNextPage(data: String) {
        if (!searchable) return
        if (isBlankQuery(data)) return
        if (searchStarted) return

        isSpinnerVisible.set(true)
        page++

        search(data, false)
    }

    /**
     * Keyboard is hidden first for any click. Each sort click logs an event chosen by the current
     * mode.
     */
    fun onViewClicked(clickedView: View) {
        AppHelper.hideKeyboardFromView(clickedView)

        when (clickedView.id) {
            R.id.sort -> {
                isSortMenuOpen.set(false)

                if (isFilterOpen.get())
                    AppHelper.hideKeyboardFromView(clickedView)

                isFilterOpen.set(!isFilterOpen.get())

                when (mode) {
                    1 -> {
                        AnalyticsLogManager.log(
                            AnalyticsEvent.ClickSortSharedContactsInSearchScreen
                        )
                    }
                    2 -> {
                        AnalyticsLogManager.log(
                            AnalyticsEvent.ClickSortPersonalContactsInSearchScreen
                        )
                    }
                    3 -> {
                        AnalyticsLogManager.log(
                            AnalyticsEvent.ClickSortGroupContactsInSearchScreen
                        )
                    }
                    0 -> {
                        AnalyticsLogManager.log(
                            AnalyticsEvent.ClickSortInternalContactsInSearchScreen
                        )
                    }
                    5 -> {
                        AnalyticsLogManager.log(
                            AnalyticsEvent.ClickSortAllContactsInSearchScreen
                        )
                    }
                }

            }
            R.id.togglePosition -> {
                isFilterOpen.set(false)
                isSortMenuOpen.set(!isSortMenuOpen.get())

                AnalyticsLogManager.log(
                    AnalyticsEvent.ClickSharedContactsFilterButtonInSearchScreen
                )
            }
        }
    }

    /**
     * Skipped while a request is in flight. Otherwise it resets page and the view and marks
     * searching so the completion calls showSearchResults.
     */
    fun startNewSearch(data: String) {
        if (isBlankQuery(data)) return
        if (searchStarted) return

        page = 0
        searching = true
        searchFragmentView.resetResults()

        search(data, false)
    }

    fun setSelectedUser(it: RegisteredUser?) =
        includeUser.set(it)

    fun getSelectedUser() =
        includeUser.get()

    fun setSortMenuOpen(b: Boolean) =
        isSortMenuOpen.set(b)

    fun setFilterMenuOpen(b: Boolean) =
        isFilterOpen.set(b)

    /**
     * Names are cleared before reloading so that repeated reloads do not duplicate category
     * entries.
     */
    fun reloadFolders() {
        val profile = userRepository.profile

        searchResultAdapter.setShowSecondary(profile.folderViewAvailable)
        categoryNames.clear()
        loadFoldersForMode()
    }

    /**
     * Cancels any pending group retry and every subscription, including ContactListLoader's.
     * searchStarted is left as it is.
     */
    fun clearDisposables() {
        retryHandler.removeCallbacksAndMessages(null)
        subscriptions.clear()
    }

    /**
     * index comes from the category list, which has the same order as contactFolders. It only
     * stores the id and logs, and it starts no search. Example: index 0 in mode 1 gives id 0 and
     * logs "0". An index whose folder has id 57 logs "1".
     */
    fun onFolderSelected(index: Int) {
        when (mode) {
            1 -> {
                val folderId = contactFolders!![index].id
                searchPADirectory.modifiedTime = folderId

                val selectedId = searchPADirectory.modifiedTime.toInt()
                val logData = when (selectedId) {
                    allFoldersCategory -> allFoldersCategory
                    else -> defaultCategory
                }

                AnalyticsLogManager.logWithContent(
                    AnalyticsEvent
                        .ClickSharedContactsPhoneBookFolder,
                    logData.toString())
            }
            2 -> {
                val folderId = contactFolders!![index].id
                searchPADirectory.expiredTime = folderId

                val selectedId = searchPADirectory.expiredTime.toInt()
                val logData = when (selectedId) {
                    allFoldersCategory -> allFoldersCategory
                    else -> defaultCategory
                }

                AnalyticsLogManager.logWithContent(
                    AnalyticsEvent
                        .ClickPersonalContactsPhoneBookFolder,
                    logData.toString())
            }
            3 -> {
                val folderId = contactFolders!![index].id
                searchPADirectory.createdTime = folderId

                AnalyticsLogManager.log(
                    AnalyticsEvent
                        .ClickGroupContactsPhoneBookFolder)
            }
        }
    }

    /**
     * Always closes the filter panel. With reload set, it restarts from page 0 with the new sort
     * and the current text, without checking searchStarted.
     */
    fun applySort(sort: Sort, reload: Boolean) {
        isFilterOpen.set(false)
        if (!reload) return

        page = 0
        sortBy.set(sort)

        val text = searchFragmentView.searchText!!
        search(text, true)
    }

    /**
     * A blank query resets the screen and cancels everything pending. Other text is URL-encoded
     * and routed by mode.
     */
    fun search(data: String, newSearch: Boolean) {
        if (newSearch)
            page = 0

        if (isBlankQuery(data)) {
            isPlaceholderVisible.set(true)
            searchResultAdapter.clearItems()

            searchFragmentView.hideProgress()
            retryHandler.removeCallbacksAndMessages(null)
            subscriptions.clear()
            // a search dropped here never completes: the next word may search
            searchStarted = false

            return
        }

        val encoded = StringUtils.urlEncode(data)

        return when (mode) {
            // A modifiedTime of 0 is the "all" entry and gives a folder search of type "1". Any
            // other id gives a "commons" search for that folder.
            1 -> {
                if (searchPADirectory.modifiedTime == 0L)
                    searchFolderContacts("1", encoded!!)

                else
                    searchContactsByType("commons",
                        searchPADirectory.modifiedTime.toString(), encoded!!)
            }
            2 -> {
                if (searchPADirectory.expiredTime == 0L)
                    searchFolderContacts("2", encoded!!)

                else
                    searchContactsByType("personals",
                        searchPADirectory.expiredTime.toString(), encoded!!)
            }
            // Group searches may wait for folders through the retry in searchGroupContacts.
            3 ->
                searchGroupContacts(encoded!!)

            0 ->
                searchFolderContacts("0", encoded!!)

            5 ->
                searchContacts(encoded!!)
            else -> Unit
        }
    }

    private fun updateFilterVisibility() {
        isSortVisible.set(
            mode != 5 &&
                mode != 0
        )

        isIncludeVisible.set(
            mode == 1 &&
                userRepository.profile.registeredUserSearchReady
        )

        // Runs after a folder load, because the index depends on contactFolders.
        updateSelectedIndex()
    }

    private fun updateSelectedIndex() {
        val index = when (mode) {
            1 -> findFolderIndex(
                searchPADirectory.modifiedTime)

            2 -> findFolderIndex(
                searchPADirectory.expiredTime)

            3 -> findFolderIndex(
                searchPADirectory.createdTime)

            else -> 0
        }

        selectedCategory.set(index)
    }

    /**
     * Returns the last matching index, or 0 when no folder matches or none are loaded. Example: id
     * 42 at index 3 gives 3, and an unknown id gives 0, which is the "all" entry in modes 1 and 2.
     */
    private fun findFolderIndex(id: Long): Int {
        var index = 0

        contactFolders?.forEachIndexed { idx, folder ->
            if (folder.id == id)
                index = idx
        }

        return index
    }

    private fun recordSearchHistory(t: ContactPagingResponse) {
        val userInfo = userRepository.profile
        val contactList = t.contactList

        // Skips the lookup when asyncIwkReady is off, the page is empty, or iwkType is "NONE" or
        // "DIRECT".
        if (!userInfo.asyncIwkReady ||
            contactList.size < 1 ||
            userInfo.iwkType == "NONE" ||
            userInfo.iwkType == "DIRECT")
            return

        // Sends the ids joined by commas and an offset of page times this page's size. Example:
        // page 2 with 20 contacts sends 40.
        searchHandler.loadContactList(
            contactList.joinToString(separator = ",") {
                it.id.toString()
            }, page * contactList.size)
    }

    companion object {
        /**
         * Passed to ContactListLoader as its tag.
         */
        private val TAG = SearchPresenter::class.java.name
    }
}

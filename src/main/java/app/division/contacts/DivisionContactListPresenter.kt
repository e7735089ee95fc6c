/*
 * Loads a paged contact list for either a division or an lbcCode company filter, fills the adapter
 * with it, and tells the view which state to show. A non-empty filter lbcCode sends requests to
 * companyListRepository's searchRecords with sort type 7; otherwise divisionRepository returns the
 * division's contacts sorted by the saved location setting with type 4. After a division page
 * arrives, follow-up requests add floor locations and presence status to the same adapter rows.
 * Every load shares the page and hasMore fields: page 0 replaces the adapter items and later pages
 * append. All subscriptions go into one CompositeDisposable, which onDestroy clears.
 */
package app.division.contacts

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.adapter.ContactListAdapter
import app.rx.ApiObserver
import app.api.ApiException
import app.repository.DataRepository
import app.repository.DivisionRepository
import app.repository.PresenceRepository
import app.repository.UserDataRepository
import app.util.ApiVersionHelper
import app.util.AppHelper
import app.util.LocationInfoApplier
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import com.dalmenex.v2.data.source.remote.response.ContactSearchPageResponse
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * filter chooses the data source; the division path dereferences division with !!, so it needs a
 * non-null division whenever lbcCode is missing or empty.
 */
@Instrumented
class DivisionContactListPresenter(
    private val divisionContactListView: DivisionContactListView,
    private val divisionRepository: DivisionRepository,
    private val companyListRepository: DataRepository,
    private val userRepository: UserDataRepository,
    private val optionUserInfoRepository: PresenceRepository,
    private val filter: Company?,
    private val division: Department?,
    private val contactListAdapter: ContactListAdapter,
    private val isCompanyList: Boolean
) {

    companion object {
        /**
         * Tag for the debug log written when a location request falls back to the legacy API.
         */
        private val TAG = DivisionContactListPresenter::class.java.name
    }

    /**
     * Collects every request subscription so that onDestroy can cancel them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    // observable state for data binding
    val isLoading = ObservableBoolean()
    /**
     * Set by updateSearchState from the company name or the division name.
     */
    val title = ObservableField<String>()
    /**
     * True when an lbcCode filter is active, which also means the company-search source.
     */
    val hasFilter = ObservableBoolean()
    /**
     * Toggled by the edit button and reset by onLocationChanged and setEditing.
     */
    val isEditing = ObservableBoolean()
    /**
     * Holds 7 or 4, matching the filter type given to the adapter in init.
     */
    val viewMode = ObservableInt()
    /**
     * Filled when editing starts, with the sort currently stored for the active source.
     */
    val selectedLocation = ObservableField<Sort>()
    /**
     * Turned on by loadNextPage and turned off by either request's onComplete or onFailure.
     */
    val isRefreshing = ObservableBoolean()

    /**
     * Zero-based index of the page last requested; 0 makes the next success replace the adapter
     * items instead of appending.
     */
    private var page = 0
    /**
     * Copied from each response's next flag; loadNextPage stops once it is false.
     */
    private var hasMore = true

    init {

        contactListAdapter.setShowSecondary(userRepository.profile.folderViewAvailable)

        // Uses the same rule as loadContacts: a null filter or an empty code gives mode 4, and any
        // non-empty code gives 7.
        if (filter?.lbcCode?.isNotEmpty() == true) {
            // set viewmode with lbc sort
            viewMode.set(7)
            contactListAdapter.setFilterType(7)

        } else {
            viewMode.set(4)
            contactListAdapter.setFilterType(4)
        }
    }

    /**
     * True for a 404 only while ApiVersionHelper does not report the legacy API; each fallback
     * below switches to legacy before it retries.
     */
    private fun isNotFoundError(error: ApiException) =
            error.statusCode == 404 && !ApiVersionHelper.isLegacyApi()

    @SuppressLint("CheckResult")
    private fun loadDivisionList() {

        // The division flag is fetched only for profiles with anpiAvailable.
        if (!userRepository.profile.anpiAvailable) {
            return
        }

        compositeDisposable.add(divisionRepository
                .getDivisions()
                .subscribeWith(object : ApiObserver<BizAnpiContactResponse>() {

                    // Errors are ignored, so the repository's division flag is not updated by this
                    // request.
                    override fun onFailure(error: ApiException) {}

                    override fun onSuccess(data: BizAnpiContactResponse) {
                        divisionRepository.setDivisionFlag(data.bizAnpiAnswerOpened)
                    }
                }))
    }

    /**
     * Uses a default Sort when the repository has no saved settings.
     */
    private fun getDefaultLocation(): Sort {
        return divisionRepository.settings ?: Sort()
    }

    private fun loadContacts() {

        // isLoading is true only inside refresh(), which sets it around this synchronous call, so
        // only a refresh of page 0 shows the empty state and spinner here.
        if (page == 0 && isLoading.get()) {
            divisionContactListView.showEmptyState()
            divisionContactListView.showLoading()
        }

        val lbcCode = filter?.lbcCode

        // No code lists the division's members; a code searches company records instead.
        if (lbcCode.isNullOrEmpty()) {

            // Sort type 4 combined with the saved location setting or its default.
            val sort = AppHelper.buildSortParam(
                    4,
                    getDefaultLocation()
            )

            // Needs a non-null division and a non-null built sort param on this path.
            compositeDisposable.add(divisionRepository
                    .getSortedDivisions(division!!.id, page, sort!!)
                    .subscribeWith(object : ApiObserver<ContactSearchPageResponse?>() {

                        // Clears the refresh indicator, shows the empty state, then passes the
                        // error to the view before showing the error state.
                        override fun onFailure(error: ApiException) {
                            isRefreshing.set(false)
                            divisionContactListView.showEmptyState()
                            divisionContactListView.onRequestError(error)
                            divisionContactListView.showError()
                        }

                        // Hides the spinner and shows the list once the stream completes.
                        override fun onComplete() {
                            super.onComplete()
                            divisionContactListView.hideLoading()
                            isRefreshing.set(false)
                            divisionContactListView.showContent()
                        }

                        override fun onSuccess(data: ContactSearchPageResponse?) {
                            if (data != null) {
                                // The first page replaces the adapter items and later pages
                                // append; page is then taken from the response, so a response with
                                // page 2 makes the next loadNextPage request page 3.
                                if (page == 0) {
                                    contactListAdapter.setItems(data.contacts)
                                } else {
                                    contactListAdapter.addItems(data.contacts)
                                }
                                hasMore = data.next
                                page = data.page
                            }

                            // The follow-up lookups run after the adapter has this page, so
                            // loadContactFloors sees the page's rows as the last ones in the
                            // adapter.
                            divisionContactListView.onLoaded()
                            loadContactFloors(data)
                            loadOptionInfo(data!!)
                        }

                    }))
        } else {

            // Fixed sort type 7; the saved location setting is not used on this path.
            val sort =  AppHelper.getSortParam(7)

            // Passes division id 0 when there is no division, plus an empty string argument.
            compositeDisposable.add(companyListRepository.searchRecords(lbcCode, division?.id
                    ?: 0L, page, "", sort, isCompanyList)
                    .subscribeWith(object : ApiObserver<DivisionContactResponse?>() {

                        // Unlike the division path, a failure here does not show the empty state.
                        override fun onFailure(error: ApiException) {
                            isRefreshing.set(false)
                            divisionContactListView.onRequestError(error)
                            divisionContactListView.showError()
                        }

                        override fun onComplete() {
                            super.onComplete()

                            divisionContactListView.hideLoading()
                            isRefreshing.set(false)
                            divisionContactListView.showContent()
                        }

                        override fun onSuccess(data: DivisionContactResponse?) {

                            // A null response or list leaves the adapter unchanged; page is not
                            // read from the response here, so it keeps the value that loadNextPage
                            // incremented.
                            if (data != null && data.contactsList != null) {
                                if (page == 0) {
                                    // The secondary-column setting is applied again from the
                                    // profile before the first page is set.
                                    contactListAdapter.setShowSecondary(userRepository.profile.folderViewAvailable)
                                    contactListAdapter.setItems(data.contactsList)
                                } else {
                                    contactListAdapter.addItems(data.contactsList)
                                }
                                // This path makes no floor or presence follow-up requests.
                                hasMore = data.next
                            }
                            divisionContactListView.onLoaded()
                        }
                    }))
        }
    }

    @SuppressLint("CheckResult")
    private fun loadOptionInfo(response: ContactSearchPageResponse) {

        // Presence is requested only when the profile allows it and the page has contacts.
        if (!userRepository.profile.o365StatusAvailable) {
            return
        }

        val contacts = response.contacts

        if (contacts.isEmpty()) {
            return
        }

        // Only this page's contact ids are sent, not the whole adapter list.
        val ids = contacts.map { it.id }

        val request = ContactIdsRequest2(ids)

        compositeDisposable.add(optionUserInfoRepository
                .searchProducts(request)
                .subscribeWith(object : ApiObserver<O365PresenceStatusResponse>() {

                    override fun onFailure(error: ApiException) {
                        // do nothing
                    }

                    override fun onSuccess(data: O365PresenceStatusResponse) {
                        // Hands the returned status data to the adapter, which updates the
                        // matching rows.
                        contactListAdapter.applyContactUpdates(data.data)
                    }
                }))
    }

    @SuppressLint("CheckResult")
    private fun loadContactLocation(contact: Contact, index: Int, buttonPosition: IntArray) {

        compositeDisposable.add(divisionRepository
                .getContactsByIds(contact.id.toString())
                .subscribeWith(object : ApiObserver<ContactListResponse>() {

                    override fun onSuccess(data: ContactListResponse) {
                        divisionContactListView.hideLoading()
                        // An empty result reselects the row and shows the floor-by-id error.
                        if (data.contacts.isEmpty()) {
                            contactListAdapter.selectItem(index)
                            divisionContactListView.showFloorError(R.string.error_layout_by_id)
                        } else {
                            val updatedContact = LocationInfoApplier.applyLocationInfo(
                                    contact.clone(),
                                    data.contacts.first())

                            divisionContactListView.showContactLocation(updatedContact as Contact, index, buttonPosition)
                        }
                    }

                    override fun onFailure(error: ApiException) {
                        // On a 404 from the newer API, switches to legacy and repeats the same
                        // call with the same arguments.
                        if (isNotFoundError(error)) {
                            LogInstrumentation.d(TAG, "getUserFloorMap API version 3.0.0 call is 404 error. and retry call to 2.0.0.")
                            ApiVersionHelper.setLegacyApi(true)
                            loadContactLocation(contact, index, buttonPosition)
                        } else {
                            // Any other error reselects the row, hides the spinner, and reports
                            // the error.
                            contactListAdapter.selectItem(index)
                            divisionContactListView.hideLoading()
                            divisionContactListView.onRequestError(error)
                        }
                    }
                }))
    }

    @SuppressLint("CheckResult")
    private fun loadContactFloors(response: ContactSearchPageResponse?) {

        // Floors are skipped for an empty page, a profile that is not asyncIwkReady, or an IWK
        // type of NONE or DIRECT.
        if (response == null || response.contacts.isEmpty()) {
            return
        }

        val profile = userRepository.profile

        if (!profile.asyncIwkReady) {
            return
        }

        val contacts = response.contacts

        if ((profile.getIwkType() == "NONE") || (profile.getIwkType() == "DIRECT")) {
            return
        }

        // Comma-joined ids for one request; for example, contacts 3 and 8 give "3,8".
        val ids = contacts.joinToString(",") { contact -> contact.id.toString() }
        // Offset of this page's first row in the adapter; the page's rows are already the last
        // ones in the adapter. Example: 45 items with 5 contacts on this page gives 40.
        val index = (contactListAdapter.getItems()?.size ?: 0) - contacts.size

        compositeDisposable.add(divisionRepository
                .getContactsByIds(ids)
                .subscribeWith(object : ApiObserver<ContactListResponse>() {

                    override fun onSuccess(data: ContactListResponse) {
                        // The adapter writes the locations into the rows that start at the offset
                        // computed before the request.
                        contactListAdapter.applyLocationInfo(data.contacts, index)
                    }

                    // Only a 404 triggers the legacy retry; any other error leaves these rows
                    // without location info.
                    override fun onFailure(error: ApiException) {
                        if (isNotFoundError(error)) {
                            loadFloorMapByIds(ids, index)
                        }
                    }
                }))
    }

    @SuppressLint("CheckResult")
    private fun loadFloorMapByIds(ids: String, index: Int) {
        LogInstrumentation.d(TAG, "getUserFloorMap API version 3.0.0 call is 404 error. and retry call to 2.0.0.")
        ApiVersionHelper.setLegacyApi(true)
        compositeDisposable.add(divisionRepository
                .getContactsByIds(ids)
                .subscribeWith(object : ApiObserver<ContactListResponse>() {
                    override fun onFailure(error: ApiException) {
                    }

                    override fun onSuccess(data: ContactListResponse) {
                        contactListAdapter.applyLocationInfo(data.contacts, index)
                    }
                }))
    }

    /**
     * With IWK available, the contact's location is fetched first behind a spinner; otherwise the
     * contact is shown as it is.
     */
    fun onContactSelected(contact: Contact, index: Int, buttonPosition: IntArray) {
        if (userRepository.profile.isIwkAvailable) {
            divisionContactListView.showLoading()
            loadContactLocation(contact, index, buttonPosition)
        } else {
            divisionContactListView.showContactLocation(contact, index, buttonPosition)
        }
    }

    fun loadNextPage() {

        // Nothing is requested once hasMore is false or while the view reports isAtBottom.
        if (!hasMore || divisionContactListView.isAtBottom) {
            return
        }

        // page is incremented before loadContacts, so the request uses the new page number.
        isRefreshing.set(true)
        page++
        loadContacts()
    }

    /**
     * Ignores v and always opens the add-contact screen.
     */
    fun onEmptyViewClick(v: View?) {
        divisionContactListView.openAddContact()
    }

    fun onViewClicked(view: View) {
        // Cancel is forwarded to the view; edit toggles editing, and when editing turns on it
        // loads selectedLocation from division settings or, with a code, from the company
        // repository's pending value.
        when (view.id) {
            R.id.cancel -> divisionContactListView.onSelectButtonClicked()
            R.id.edit -> if (!isEditing.get()) {
                val lbcCode = filter?.lbcCode
                if (lbcCode.isNullOrEmpty()) {
                    selectedLocation.set(divisionRepository.settings)
                } else {
                    selectedLocation.set(companyListRepository.pending)
                }
                isEditing.set(true)
            } else {
                isEditing.set(false)
            }
        }
    }

    /**
     * Clears the view's list and resets page to 0 so the reload replaces the items, then fetches
     * the division flag and the first page.
     */
    fun refresh() {
        divisionContactListView.clearList()
        isLoading.set(true)
        page = 0
        loadDivisionList()
        loadContacts()
        isLoading.set(false)
    }

    fun setEditing(editing: Boolean) {
        isEditing.set(editing)
    }

    /**
     * Sets hasFilter and the title, then loads unless a company list already holds items.
     */
    fun updateSearchState() {
        val lbcCode = filter?.lbcCode

        val isNameSort = lbcCode.isNullOrEmpty()

        // always set filtering mode
        hasFilter.set(!isNameSort)

        // A company list shows the company name only when a code is set; any other list shows the
        // division name if it is non-empty; otherwise the title is left as it was.
        if (isCompanyList) {
            if (!isNameSort) {
                title.set(filter!!.companyName)
            }
        } else {
            if (!division?.name.isNullOrEmpty()) {
                title.set(division!!.name)
            }
        }

        // reload unless this is a company list whose adapter already has items
        if (!isCompanyList || contactListAdapter.getItems().isNullOrEmpty()) {
            loadDivisionList()
            loadContacts()
        }
    }

    /**
     * Disposes every pending request so that late results no longer reach the view or the adapter;
     * the composite can still accept new subscriptions afterwards.
     */
    fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * Editing always ends, but only a changed location is stored and triggers a reload of page 0.
     */
    fun onLocationChanged(location: Sort?, changed: Boolean) {
        isEditing.set(false)

        if (!changed) {
            return
        }

        val lbcCode = filter?.lbcCode
        if (lbcCode.isNullOrEmpty()) {
            // Stored in the division settings, so location must not be null on this path.
            divisionRepository.saveSettings(location!!)
        } else {
            companyListRepository.pending = location
        }

        page = 0
        loadContacts()
    }
}

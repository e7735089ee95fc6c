/*
 * Drives a paged contact list: it requests pages from the account repository, filtered by enabled
 * division ids once display settings are ready, and hands results to the view and adapter. The
 * page, hasMore and needsRefresh fields carry paging state between calls. Display settings either
 * arrive from the server (loadDefaultDisplaySettings) or are sent to it (updateDisplaySettings),
 * and a change resets the page to 0 so the next load starts over. Side requests fetch presence
 * status, a contact's location before its menu opens, and an answer-opened flag. Every
 * subscription goes into one CompositeDisposable that clearDisposables empties.
 */
package app.contacts

import android.content.DialogInterface
import app.adapter.ContactListAdapter
import app.api.ApiException
import app.floormap.ContactListLoader
import app.rx.ApiObserver
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.LocationInfoApplier
import app.util.StringUtils
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.DeviceDetails
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.request.SetDefaultDisplayRequest
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.DefaultDisplaySettingResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse
import contact.ui.ContactListViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class ContactListPresenter(private val view: ContactListView,
                           private val userRepository: UserDataRepository,
                           private val contactListRepository: AccountRepository,
                           private val optionUserInfoRepository: PresenceRepository,
                           private val contactListAdapter: ContactListAdapter,
                           sortInternal: String,
                           private val listener: ContactListViewModel.PendingTask?) {

    /**
     * Starts from the constructor value but is overwritten with AppHelper.getSortParam(0) on every
     * loadContacts call.
     */
    private var sortOrder: String = sortInternal

    /**
     * Shared with the ContactListLoader below, so clearDisposables also empties whatever that
     * loader adds here.
     */
    private val disposables = CompositeDisposable()
    private val errorLogger: ContactListLoader = ContactListLoader(TAG, contactListAdapter, contactListRepository, disposables)

    /**
     * page is the next page index to request, hasMore mirrors the last response's isNext, and
     * needsRefresh forces one reset even when the display settings are unchanged. It starts unset: the view's
     * first load is page 0 already, which a forced reset would only load a second time.
     */
    private var page = 0
    private var hasMore = true
    private var needsRefresh = false

    fun loadAnpiAnswerOpened(){
        // Without anpiAvailable no request is made, and the stored flag keeps its previous value.
        if (!userRepository.profile.anpiAvailable) {
            return
        }
        disposables.add(contactListRepository.fetchFolders().subscribeWith(object : ApiObserver<BizAnpiContactResponse>() {
            override fun onSuccess(bizAnpiAnswerOpenedResponse: BizAnpiContactResponse) {
                contactListRepository.setBizAnpiAnswerOpened(bizAnpiAnswerOpenedResponse.bizAnpiAnswerOpened)
            }

            // Errors are ignored, so the stored flag stays as it was.
            override fun onError(error: ApiException) {
            }
        }))
    }

    fun loadContacts(clearList: Boolean) {
        // Page 0 always loads even when hasMore is false, so a reset can fetch again after the
        // last page was reached.
        if (!hasMore && page != 0) {
            view.hideLoading()
            return
        }

        // Only a full reload shows the loading indicator; pull-to-refresh and paging calls pass
        // false.
        if (clearList) {
            view.showLoading()
        }

        sortOrder = AppHelper.getSortParam(0)

        val contactsLoad: Flowable<PaContactListResponse>
        // When settings are ready, the stored display type must be non-null, because !! throws
        // otherwise; the division ids it yields may be empty.
        if (userRepository.profile.internalDispSettingsReady) {
            val links = contactListRepository.links
            val type = contactListRepository.name!!

            val divisionIds = collectOwnDivisionIds(type, links)
            contactsLoad = contactListRepository.loadThreadByIds(page, sortOrder, divisionIds)
        } else {
            contactsLoad = contactListRepository.loadThread(page, sortOrder)
        }

        disposables.add(contactsLoad.subscribeWith(object : ApiObserver<PaContactListResponse>() {
            // The page counter advances only on success, so a failed request retries the same page
            // next time.
            override fun onSuccess(getListContactResponse: PaContactListResponse) {
                view.appendContactPage(getListContactResponse)
                page++
            }

            override fun onError(error: ApiException) {
                view.onRequestError(error)
                view.hideErrorState()
            }

            override fun onFinally() {
                super.onFinally()
                view.hideLoading()
                view.stopRefreshing()
            }
        }))
    }

    private fun collectOwnDivisionIds(type: String, displayDivisionSettings: List<DisplayDivisionSetting>?): List<Long> {
        var divisionIds: List<Long> = emptyList()
        // Only OWN_DIVISION with a non-null list yields ids; for example, three settings with two
        // enabled give those two divisionIds, and any other type gives an empty list.
        if (type == "OWN_DIVISION" && displayDivisionSettings != null && !type.isEmpty()) {
            divisionIds = displayDivisionSettings.filter { it.isEnabled }.map({ it.divisionId })
        }
        return divisionIds
    }

    fun trackDisplayedContacts(contactList: List<Contact>) {
        val profile = userRepository.profile
        // Skipped when asynchronous IWK is not ready or there is nothing to track.
        if (!profile.asyncIwkReady || contactList.isEmpty()) {
            return
        }

        // The DIRECT and NONE types send nothing.
        when (profile.iwkType) {
            "DIRECT", "NONE" -> return
        }

        val ids = contactList.map { it.id }.joinToString(",")
        // The second argument is page times the list size; for example, page 2 with 20 contacts
        // passes 40.
        errorLogger.loadContactList(ids, page * contactList.size)
    }

    fun loadPresenceStatus(contactList: List<Contact>) {
        val profile = userRepository.profile
        // No request is sent without O365 status support or with an empty list.
        if (!profile.o365StatusAvailable || contactList.isEmpty()) {
            return
        }

        val ids = contactList.map { it.id }
        val request = ContactIdsRequest2(ids)
        disposables.add(optionUserInfoRepository.searchProducts(request)
            .subscribeWith(object : ApiObserver<O365PresenceStatusResponse>() {
                override fun onSuccess(o365PresenceStatusResponse: O365PresenceStatusResponse) {
                    contactListAdapter.applyContactUpdates(o365PresenceStatusResponse.data)
                }

                // On failure the adapter keeps its previous presence data.
                override fun onError(error: ApiException) {
                    // noop
                }
            }))
    }

    fun loadDefaultDisplaySettings() {
        if (userRepository.profile.internalDispSettingsReady) {
            disposables.add(contactListRepository.fetchInbox()
                .subscribeWith(object : ApiObserver<DefaultDisplaySettingResponse>() {
                    override fun onSuccess(defaultDispSettingsResponse: DefaultDisplaySettingResponse) {
                        // Applies the server values when the type or division list differs from
                        // the stored ones, or when resetAndReload has set needsRefresh.
                        if (defaultDispSettingsResponse.displayType != contactListRepository.name
                            || defaultDispSettingsResponse.displayDivisionSettings != contactListRepository.links || needsRefresh) {
                            contactListRepository
                                .setNamed(defaultDispSettingsResponse.displayType, defaultDispSettingsResponse.displayDivisionSettings)

                            // Resetting to page 0 makes the next loadContacts call run even if
                            // hasMore is false.
                            page = 0
                            view.showEmptyState()
                            needsRefresh = false
                        }
                    }

                    override fun onError(error: ApiException) {
                        // noop
                    }
                }))
        } else {
            // Without settings support, a reset happens only if resetAndReload requested one.
            if (!needsRefresh) {
                return
            }
            page = 0
            view.showEmptyState()
            needsRefresh = false
        }
    }

    fun buildExtensionEntries(contact: Contact): List<ExtensionEntry> {
        val hasExtension = StringUtils.notEmpty(contact.extensionNum)
        val hasFmcExtension = StringUtils.notEmpty(contact.fmcExtensionNum)
        val result = ArrayList<ExtensionEntry>()
        // The fmc extension is listed first and only when dalsaTec is set.
        if (userRepository.profile.dalsaTec && hasFmcExtension) {
            result.add(ExtensionEntry(R.string.editor_A, contact.fmcExtensionNum))
        }
        if (hasExtension) {
            result.add(ExtensionEntry(R.string.editor_mobile, contact.extensionNum))
        }
        return result
    }

    fun onContactButtonClick(contact: Contact, itemPosition: Int, buttonPosition: IntArray) {
        // With IWK available, the contact's location is fetched before the menu opens; otherwise
        // the menu opens at once with the contact as it is.
        if (userRepository.profile.isIwkAvailable) {
            view.showLoading()
            errorLogger.loadContact(contact.id.toString(), { locationInfo: DeviceDetails ->
                view.hideLoading()
                // Location info is applied to a clone, not to the object held in the list, and the
                // result is cast back to Contact.
                val updatedContact = LocationInfoApplier.applyLocationInfo(contact.clone(), locationInfo)

                view.showContactMenu(updatedContact as Contact, itemPosition, buttonPosition)
            }, { error: ApiException? ->
                contactListAdapter.selectItem(itemPosition)
                view.hideLoading()
                // A null error means no server error is available, so a generic refresh message is
                // shown.
                if (error == null) {
                    view.showErrorMessageRes(R.string.contact_refresh_error)
                } else {
                    view.onRequestError(error)
                }
            })
        } else {
            view.showContactMenu(contact, itemPosition, buttonPosition)
        }
    }

    fun refreshList() {
        // Skipped while the view reports a load in progress, so two requests for the same page do
        // not overlap.
        if (view.isLoading()) {
            return
        }
        loadContacts(clearList = false)
    }

    /**
     * Does not load by itself: it only sets page and needsRefresh, which
     * loadDefaultDisplaySettings then acts on.
     */
    fun resetAndReload() {
        page = 0
        needsRefresh = true
        view.scrollToTop()
    }

    fun onContactListLoaded(contactListResponse: PaContactListResponse) {
        contactListAdapter.apply {
            // Page 0 replaces the adapter's items and updates the secondary display; later pages
            // are appended.
            if (page == 0) {
                setShowSecondary(userRepository.profile.folderViewAvailable)
                setItems(contactListResponse.paContactList)
            } else {
                addItems(contactListResponse.paContactList)
            }
        }

        // Page and hasMore are taken from the response, replacing the local counters.
        page = contactListResponse.page
        hasMore = contactListResponse.next
        // The pending-task listener is notified only when display settings are supported.
        if (userRepository.profile.internalDispSettingsReady) {
            listener?.onLoaded()
        }
        view.showContactList(contactListResponse)
    }

    fun clearDisposables() {
        // clear disposes the current subscriptions but leaves the composite usable, so later loads
        // can still add to it.
        disposables.clear()
    }

    fun updateDisplaySettings(displayType: String, displayDivisionSettings: List<DisplayDivisionSetting>) {
        // Nothing is sent when display settings are unsupported.
        if (!userRepository.profile.internalDispSettingsReady) {
            return
        }

        view.showLoading()

        // Types other than OWN_DIVISION send an empty id list.
        val divisionIds = collectOwnDivisionIds(displayType, displayDivisionSettings)
        val settingsRequest = SetDefaultDisplayRequest(displayType, divisionIds)

        disposables.add(contactListRepository.searchMessages(settingsRequest)
            .subscribeWith(object : ApiObserver<BaseErrorResponse>() {

                override fun onSuccess(baseResponseErrorServer: BaseErrorResponse) {
                    // The new setting is stored locally only after the server accepts it, and then
                    // paging is reset.
                    contactListRepository.setNamed(displayType, displayDivisionSettings)
                    resetAndReload()
                }

                override fun onError(error: ApiException) {
                    // The error dialog's button also resets paging, even though the setting was
                    // not stored.
                    listener?.showError(error, DialogInterface.OnClickListener { _, _ ->
                        resetAndReload()
                    })
                }

                override fun onFinally() {
                    super.onFinally()
                    view.hideLoading()
                }
            }))
    }

    companion object {
        private val TAG = ContactListPresenter::class.java.name
    }
}

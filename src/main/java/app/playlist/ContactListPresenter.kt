/*
 * Loads the contacts of one selected folder page by page into ContactListAdapter and reports
 * progress, results and errors to PlaylistView. start() must run first: it copies the folder's
 * type and id, which every later request uses. refresh() sets the page back to 0, optionally
 * fetches display settings, then loadContacts, whose handleListPage replaces or appends adapter
 * rows and, for folder types 0 and 3, starts the per-page profile and presence requests. The
 * delete and move actions send the checked contacts' ids and then update the rows in place. All
 * subscriptions go into one CompositeDisposable, which the page loader shares and onDestroy
 * clears.
 */
package app.playlist

import app.adapter.ContactListAdapter
import app.api.ApiException
import app.dialog.ConfirmDialogFragment
import app.floormap.ContactListLoader
import app.rx.ApiObserver
import app.passcode.callbacks.ContactDirectorCallback
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.UserDataRepository
import app.tasks.ContactListTasks.PendingTask
import app.ui.isIpAddressRejected
import app.util.LocationInfoApplier
import app.util.StringUtils
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Folders
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.model.TimeRecord
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.request.TrimmedContactsRequest
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactResultResponse
import com.dalmenex.v2.data.source.remote.response.DefaultDisplaySettingResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse
import com.dalmenex.v2.data.source.remote.response.ValidationErrorResponse
import io.reactivex.disposables.CompositeDisposable

class ContactListPresenter(private val contactListView: PlaylistView,
                           private val contactListRepository: AccountRepository,
                           private var userRepository: UserDataRepository,
                           private val optionUserInfoRepository: PresenceRepository,
                           private val contactListAdapter: ContactListAdapter,
                           private var selectedFolder: Folders?) : ContactDirectorCallback {
    /**
     * Holds every subscription made here and by contactListPageItems, so onDestroy can cancel them
     * together.
     */
    private val compositeDisposable: CompositeDisposable
    private val contactListPageItems: ContactListLoader
    /**
     * Number of the last page handleListPage received; 0 means the next response replaces the
     * adapter rows instead of appending.
     */
    private var currentPage = 0
    /**
     * Taken from the response's next flag; once false, loadMore does nothing until refresh.
     */
    private var hasNextPage = true
    /**
     * Copied from selectedFolder in start and replaced by selectSort, which leaves
     * selectedFolderType unchanged.
     */
    private var selectedFolderId: Long = 0
    private var selectedFolderType = 0
    private val timeRecord = TimeRecord()
    private var syncTask: PendingTask? = null

    /**
     * Set by start for folder types 1, 2 and 3 only; it stays null for type 0, so selectSort needs
     * one of those types.
     */
    private var folders: List<Folders>? = null
    /**
     * Returns the same TimeRecord instance each time, so values written later by applySort show up
     * in it.
     */
    fun getSelection(): TimeRecord {
        return timeRecord
    }

    private fun displayNameOf(item: Contact?): String {
        // Uses emailAddress1 if non-empty, else emailAddress2, else an empty string; a null item
        // throws at the !! before any check.
        val displaySource: String = if (!StringUtils.isEmpty2(item!!.emailAddress1)) {
            item.emailAddress1!!
        } else {
            if (!StringUtils.isEmpty2(item.emailAddress2)) {
                item.emailAddress2!!
            } else {
                ""
            }
        }
        return displaySource
    }

    private fun prefetchProfiles(contactListResponse: PaContactListResponse) {
        val profile = userRepository.profile
        val contacts: List<Contact> = contactListResponse.paContactList
        // Runs only for a non-empty page when async loading is ready and iwkType is neither NONE
        // nor DIRECT; the ids are joined with commas, e.g. "12,15,20".
        if (profile.asyncIwkReady && contacts.size >= 1 && profile.iwkType != "NONE" && profile.iwkType != "DIRECT") {
            val iwkIds = contacts.joinToString(",") { contact -> contact.id.toString() }
            // The offset is the adapter index of this page's first row, since handleListPage adds
            // the page to the adapter before calling here. 40 earlier rows give 40.
            contactListPageItems.loadContactList(
                iwkIds,
                contactListAdapter.items.size - contacts.size
            )
        }
    }

    /**
     * An empty list counts as all succeeded. Each failure overwrites error, so only the last
     * failing code decides the message. With [ok for id 5, failed with code X], id 5 is marked as
     * processing and the final else branch runs.
     */
    private fun handleOperationResults(memberList: List<ContactResultResponse>) {
        var error = ""
        var isAllSucceeded = true
        val hasResults = memberList.isNotEmpty()
        if (hasResults) {
            for (membersInfo in memberList) {
                if (!membersInfo.result) {
                    error = membersInfo.errorCode
                    isAllSucceeded = false
                    continue
                }
                markContactProcessing(membersInfo.contactId)
            }
        }
        if (isAllSucceeded) {
            contactListView.close()
            contactListView.showSaved()
        } else if (StringUtils.isEmpty2(error)) {
            contactListView.showEmptyMessage()
        } else if (error == "OPERATOR_LIMIT_EXCEEDED") {
            contactListView.showMessage(2131821643)
            return
        } else if (error == "OCR_TYPE_PERMISSION_FAILURE") {
            contactListView.showMessage(2131821642)
            return
        } else {
            contactListView.onCodeReceived(2131821517)
        }
        contactListAdapter.notifyDataSetChanged()
    }

    /**
     * index counts only folders that do not match the selected id, so removeItemAt gets that
     * folder's position among the earlier non-matching entries; for ids [4, 7, 9] with 7 selected,
     * it removes at 1.
     */
    private fun updateSortIndex(folders: List<Folders>?) {
        var index = 0
        for (folder in folders.orEmpty()) {
            contactListView.setTitle(folder.folderName)
            if (folder.id == selectedFolderId) {
                contactListView.removeItemAt(index)
            } else {
                index++
            }
        }
        contactListView.scrollToTop()
    }

    fun getSortItem(index: Int): Sort? {
        return contactListRepository.getAt(index)
    }

    /**
     * When the profile allows it, the contact's location is loaded first and the menu shows the
     * contact returned by applyLocationInfo; otherwise the menu opens at once with the contact as
     * given.
     */
    fun requestLocationUpdate(contact: Contact, cardPosition: Int, buttonPosition: IntArray) {
        if (userRepository.profile.isIwkAvailable) {
            contactListView.startEditing()
            contactListPageItems.loadContact(contact.id.toString(),
                { locationInfo ->
                    contactListView.stopEditing()
                    contactListView.showItemMenu(
                        LocationInfoApplier
                            .applyLocationInfo(contact.clone(), locationInfo) as Contact, cardPosition, buttonPosition
                    )
                },
                { error ->
                    contactListAdapter.selectItem(cardPosition)
                    contactListView.stopEditing()
                    if (error == null) {
                        contactListView.showMessage(2131821078)
                    } else {
                        contactListView.onRequestError(error)
                    }
                })
        } else {
            contactListView.showItemMenu(contact, cardPosition, buttonPosition)
        }
    }

    private fun handleListPage(contactListResponse: PaContactListResponse) {
        // Page 0 comes from refresh, so it resets the view and replaces all rows. Later pages from
        // loadMore are appended.
        if (currentPage == 0) {
            contactListView.reload()
            contactListView.refreshList()
            contactListAdapter.setShowSecondary(userRepository.profile.folderViewAvailable)
            contactListAdapter.setItems(contactListResponse.paContactList)
        } else {
            contactListAdapter.addItems(contactListResponse.paContactList)
        }
        // The page number in the response overrides the local counter that loadMore increased.
        currentPage = contactListResponse.page
        hasNextPage = contactListResponse.next
        if (syncTask != null && userRepository.profile.internalDispSettingsReady) {
            syncTask!!.cancel()
        }
        // Only folder types 0 and 3 trigger the extra profile and presence requests for the new
        // rows.
        if (selectedFolderType == 0 || selectedFolderType == 3) {
            prefetchProfiles(contactListResponse)
            reportContactIds(contactListResponse)
        }
    }

    private fun handleError(e: ApiException) {
        if (e.errorResponse == null) {
            contactListView.onError(e)
        } else if (e.errorResponse!!.errorCode == "FOLDER_PERMISSION_FAILURE") {
            contactListView.clearSelection()
        } else {
            contactListView.onRequestError(e)
        }
    }

    /**
     * When internal display settings are ready, they are fetched first and loadUserAccount then
     * loads the list; otherwise the list loads at once.
     */
    private fun reloadList() {
        if (userRepository.profile.internalDispSettingsReady) {
            loadUserAccount()
        } else {
            loadContacts(true)
        }
    }

    /**
     * Only contacts with contactType 0 are sent. If none qualify, a request with an empty id list
     * is still made; only an empty page returns early. Errors leave the rows unchanged.
     */
    private fun reportContactIds(contactListResponse: PaContactListResponse) {
        if (userRepository.profile.o365StatusAvailable) {
            val contacts = contactListResponse.paContactList
            if (contacts.isEmpty()) {
                return
            }
            val contactIds = contacts.filter { contact -> contact.contactType == 0 }.map { obj -> obj.id }.toList()
            val request = ContactIdsRequest2(contactIds)
            val disposable = optionUserInfoRepository.searchProducts(
                request
            ).subscribeWith(object : ApiObserver<O365PresenceStatusResponse>() {
                public override fun onError(error: ApiException) {
                    // Ignore
                }

                public override fun onSuccess(response: O365PresenceStatusResponse) {
                    contactListAdapter.applyContactUpdates(response.data)
                }
            })
            compositeDisposable.add(disposable)
        }
    }

    private fun loadContacts(isLoadingVisibleFirst: Boolean) {
        // loadMore passes false, so appending a page only sets edit mode and does not show this
        // progress state.
        if (isLoadingVisibleFirst) {
            contactListView.startEditing()
        }
        val disposable = contactListRepository.loadThreadPage(
            selectedFolderType,
            selectedFolderId,
            currentPage
        ).subscribeWith(object : ApiObserver<PaContactListResponse>() {
            public override fun onError(error: ApiException) {
                handleError(error)
                contactListView.refreshList()
            }

            public override fun onSuccess(response: PaContactListResponse) {
                // Outside selection mode the two buttons are enabled only for types 1 and 2 when
                // the response allows editing; the first also needs at least one row.
                if (!contactListAdapter.selectionModeProperty) {
                    val isEnabled = selectedFolderType == 2 || selectedFolderType == 1
                    contactListView.setButtonsEnabled(
                        isEnabled && response.edit && response.paContactList.size > 0,
                        isEnabled && response.edit
                    )
                } else {
                    contactListView.setButtonsEnabled(false, false)
                    // In selection mode each new row is unchecked. For type 3 a row is marked
                    // selected only when emailAddress1 is empty and emailAddress2 is not; types 1
                    // and 2 mark every row selected.
                    if (selectedFolderType == 3) {
                        for (items in response.paContactList) {
                            items.presenceCode = 2131820787
                            items.selected =
                                StringUtils.isEmpty2(items.emailAddress1) && StringUtils.notEmpty(items.emailAddress2)
                            items.checked = false
                        }
                    }
                    if (selectedFolderType == 2 || selectedFolderType == 1) {
                        for (items in response.paContactList) {
                            items.selected = true
                            items.checked = false
                        }
                    }
                }
                // Rows are flagged before handleListPage hands them to the adapter, so the adapter
                // receives them already flagged.
                handleListPage(response)
                if (contactListAdapter.selectionModeProperty) {
                    if (selectedFolderType == 3) {
                        contactListView.resetView()
                    }
                    if (selectedFolderType == 2 || selectedFolderType == 1) {
                        contactListView.showSaved()
                    }
                }
            }

            // Clears both busy states set by loadContacts and loadMore, so a further loadMore is
            // accepted again.
            public override fun onComplete() {
                super.onComplete()
                contactListView.stopEditing()
                contactListView.setEditMode(false)
                contactListView.hideEmpty()
            }
        })
        compositeDisposable.add(disposable)
    }

    private fun loadUserAccount() {
        // The fetched display type and division settings are stored in the repository before
        // onComplete starts the contact load that follows them.
        val disposable = contactListRepository.fetchInbox().subscribeWith(object : ApiObserver<DefaultDisplaySettingResponse>() {
            public override fun onError(error: ApiException) {
                // Ignore
            }

            public override fun onComplete() {
                loadContacts(true)
                super.onComplete()
            }

            public override fun onSuccess(response: DefaultDisplaySettingResponse) {
                contactListRepository.setNamed(
                    response.displayType,
                    response.displayDivisionSettings
                )
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Throws if selectedFolder is null. Types 1, 2 and 3 each pick their own folder list from the
     * repository, and the adapter is put in view mode 3 only for type 3.
     */
    fun start() {
        selectedFolderType = selectedFolder!!.type
        selectedFolderId = selectedFolder!!.id
        contactListView.setSelectedCount(selectedFolderType)
        if (selectedFolderType == 3) {
            folders = contactListRepository.entries
        } else if (selectedFolderType == 1) {
            folders = contactListRepository.order
        } else if (selectedFolderType == 2) {
            folders = contactListRepository.items
        }
        updateSortIndex(folders)
        contactListAdapter.setDirectorCallback(this)
        contactListAdapter.setViewMode(if (selectedFolderType == 3) 3 else 0)
        // Sending is enabled only for type 3 folders when the profile allows bulk mail.
        val isSendEnable = userRepository.profile.bulkMailAvailable && selectedFolderType == 3
        contactListView.setEnabled(isSendEnable)
    }

    fun hasPermission(): Boolean {
        return userRepository.profile.manualOcr
    }

    fun loadMore() {
        // Skips the call while a load is shown as editing or when the last response had no next
        // page, so two pages are not requested at once.
        if (!hasNextPage || contactListView.isEditing()) {
            return
        }
        contactListView.setEditMode(true)
        currentPage++
        loadContacts(false)
    }

    /**
     * Resetting currentPage to 0 before reloadList makes handleListPage replace the rows instead
     * of appending.
     */
    fun refresh() {
        currentPage = 0
        contactListView.hideLoading()
        loadCategoryOptions()
        reloadList()
    }

    fun onDialogResult(tag: String, result: Boolean) {
        // Only a positive answer from ConfirmDialogFragment, matched by class name, and only in
        // type 1 or 2 folders, reloads the list.
        if ((2 == selectedFolderType || 1 == selectedFolderType) && ConfirmDialogFragment::class.java.name == tag) {
            if (result) {
                refresh()
            }
        }
    }

    /**
     * Ids come from the view's current items, not from the adapter's checked flags.
     */
    fun deleteSelected() {
        contactListView.startEditing()
        val items: MutableList<Long> = ArrayList()
        for (contact in contactListView.getItems()) {
            items.add(contact.id)
        }
        val request = TrimmedContactsRequest()
        request.setContactIds(items)
        // A failed request shows a fixed code; each per-contact result is handled by
        // handleOperationResults.
        val disposable = contactListRepository.markRead(request).subscribeWith(object : ApiObserver<List<ContactResultResponse>>() {
            public override fun onError(error: ApiException) {
                contactListView.onCodeReceived(2131821517)
            }

            public override fun onComplete() {
                super.onComplete()
                contactListView.stopEditing()
            }

            public override fun onSuccess(response: List<ContactResultResponse>) {
                handleOperationResults(response)
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Writes the folder id into one TimeRecord field picked by type: 1 to modifiedTime, 2 to
     * expiredTime, 3 to createdTime; type 0 changes nothing.
     */
    fun applySort() {
        if (selectedFolderType == 1) {
            timeRecord.modifiedTime = selectedFolderId
        } else if (selectedFolderType == 2) {
            timeRecord.expiredTime = selectedFolderId
        } else if (selectedFolderType == 3) {
            timeRecord.createdTime = selectedFolderId
        }
    }

    fun saveSort(i: Int, sort: Sort) {
        contactListRepository.insertAt(i, sort)
    }

    /**
     * clear() disposes every subscription but keeps the composite usable, so a later load can
     * still add to it.
     */
    fun onDestroy() {
        compositeDisposable.clear()
        contactListView.stopEditing()
    }

    /**
     * Status 3 resets the view; any other status shows the saved state.
     */
    override fun onLoadFinished(startIndex: Int, primary: Boolean, status: Int) {
        if (status == 3) {
            contactListView.resetView()
        } else {
            contactListView.showSaved()
        }
    }

    /**
     * Throws if folders is null or i is out of range. Only the id changes, so the list reloads
     * under the current folder type.
     */
    fun selectSort(i: Int) {
        val f = folders!![i]
        selectedFolder = f
        selectedFolderId = f.id
        contactListView.setDuration(selectedFolderId)
        refresh()
    }

    fun onContactSelectionChanged(contact: Contact) {
        val hasExtension = StringUtils.notEmpty(contact.extensionNum)
        // The item is re-checked when hasExtension differs from the second test, and only updated
        // when both hold. For example, an extension with dalsaTec off gives true against false, so
        // setItemChecked(true) runs.
        if (hasExtension != (userRepository.profile.dalsaTec && StringUtils.notEmpty(contact.fmcExtensionNum))) {
            contactListView.setItemChecked(hasExtension, contact)
        } else if (hasExtension) {
            contactListView.updateItem(contact)
        }
    }

    fun validateSelection(contactListSelect: List<Contact>) {
        for (contact in contactListSelect) {
            // && binds tighter than ||, so a contact fails if its imageUrl is empty or its
            // ocrStatus is "Processing"; the first failure shows a message and stops.
            if (StringUtils.isEmpty2(contact.imageUrl) || !StringUtils.isEmpty2(contact.ocrStatus) && contact.ocrStatus == "Processing") {
                contactListView.showEmptyMessage()
                return
            }
        }
        contactListView.scrollToPosition(contactListSelect.size)
    }

    fun hasAnySelected(): Boolean {
        for (contact in contactListAdapter.items) {
            if (contact.checked) {
                return true
            }
        }
        return false
    }

    val isAnySelected: Boolean
        get() {
            for (contact in contactListAdapter.items) {
                if (contact.checked) {
                    return true
                }
            }
            return false
        }

    /**
     * Checked contacts are grouped by three presence codes and other codes are skipped. The
     * message starts with formatCount, then adds one formatRange per non-empty group, offline,
     * available, busy, in that order.
     */
    fun showSelectionSummary() {
        val offlineNames: MutableList<String> = ArrayList<String>()
        val availableNames: MutableList<String> = ArrayList<String>()
        val busyNames: MutableList<String> = ArrayList<String>()
        for (contact: Contact in contactListAdapter.items) {
            if (contact.checked) {
                if (contact.presenceCode == 2131820785) {
                    busyNames.add(displayNameOf(contact))
                } else if (contact.presenceCode == 2131820786) {
                    availableNames.add(displayNameOf(contact))
                } else if (contact.presenceCode == 2131820789) {
                    offlineNames.add(displayNameOf(contact))
                }
            }
        }

        // Returns without showing anything when no checked contact matched a group.
        if (offlineNames.size == 0 && availableNames.size == 0 && busyNames.size == 0) {
            return
        }
        var message = contactListView.formatCount(2131820795)
        if (offlineNames.size != 0) {
            message += contactListView.formatRange(2131820798, offlineNames.size)
        }
        if (availableNames.size != 0) {
            message += contactListView.formatRange(2131820797, availableNames.size)
        }
        if (busyNames.size != 0) {
            message += contactListView.formatRange(2131820796, busyNames.size)
        }
        contactListView.showItems(message, offlineNames, availableNames, busyNames)
    }

    fun moveSelected() {
        contactListView.startEditing()
        val items: MutableList<Long> = ArrayList()
        for (contact in contactListView.getItems()) {
            items.add(contact.id)
        }
        val request = ContactIdsRequest()
        request.setContactIds(items)
        // Type 1 folders use the "commons" destination; every other type uses "personals".
        val destination = if (selectedFolderType == 1) {
            "commons"
        } else {
            "personals"
        }
        val disposable = contactListRepository.submitForm(
            destination,
            selectedFolderId,
            request
        ).subscribeWith(object : ApiObserver<ValidationErrorResponse?>() {
            public override fun onError(error: ApiException) {
                // Rejected IP addresses go to onFailure. A folder permission error shows its own
                // message. Every other error, including one without a body or code, shows the
                // fixed code.
                if (error.isIpAddressRejected()) {
                    contactListView.onFailure(error)
                } else {
                    if (error.errorResponse != null) {
                        if (error.errorResponse!!.errorCode != null) {
                            if (error.errorResponse!!.errorCode == "FOLDER_PERMISSION_FAILURE") {
                                contactListView.showMessage(2131821640)
                                return
                            }
                        }
                    }
                    contactListView.onCodeReceived(2131820770)
                }
            }

            public override fun onComplete() {
                super.onComplete()
                contactListView.stopEditing()
            }

            // Rows are synced before showLoading is called.
            public override fun onSuccess(folderResponse: ValidationErrorResponse?) {
                syncSelectedContacts()
                contactListView.showLoading()
            }
        })
        compositeDisposable.add(disposable)
    }

    // Reloads when every loaded contact was selected, otherwise drops the selected contacts from the list.
    private fun syncSelectedContacts() {
        val list = contactListAdapter.items.iterator()
        // The test compares the adapter's row count with the moved items and needs a next page, so
        // a fully moved list with more pages loads again from page 0.
        if (contactListAdapter.items.size == contactListView.getItems().size && hasNextPage) {
            refresh()
        } else {
            while (list.hasNext()) {
                val contact = list.next()
                for (selected in contactListView.getItems()) {
                    if (contact.id == selected.id) {
                        list.remove()
                    }
                }
            }
            contactListAdapter.notifyDataSetChanged()
            contactListView.showSaved()
            // Shows the empty state only when removing the moved rows left the adapter with no
            // rows.
            if (contactListAdapter.items.size == 0) {
                contactListView.showEmpty()
            }
        }
        contactListView.clearSelection()
    }

    /**
     * The matching adapter row is unchecked and given operator processing values and a fixed
     * label. The loop stops at the first match, so duplicate ids change only the first row.
     */
    private fun markContactProcessing(id: Long) {
        for (contact in contactListAdapter.items) {
            if (contact.id != id) {
                continue
            }
            contact.checked = false
            contact.ocrType = "Operator"
            contact.ocrStatus = "Processing"
            contact.fullname = "オペレータ処理中"
            break
        }
        val iterator = contactListView.getItems().toMutableList().iterator()
        while (iterator.hasNext()) {
            val contact = iterator.next()
            if (contact.id == id) {
                iterator.remove()
                break
            }
        }
    }

    private fun loadCategoryOptions() {
        // Runs only when the profile allows it; the response flag is stored in the repository and
        // errors are ignored.
        if (!userRepository.profile.anpiAvailable) {
            return
        }
        val disposable = contactListRepository.fetchFolders().subscribeWith(object : ApiObserver<BizAnpiContactResponse>() {
            public override fun onError(error: ApiException) {
                // Ignore
            }

            public override fun onSuccess(response: BizAnpiContactResponse) {
                contactListRepository.setBizAnpiAnswerOpened(response.bizAnpiAnswerOpened)
            }
        })
        compositeDisposable.add(disposable)
    }

    companion object {
        /**
         * Passed to ContactListLoader when it is built in init.
         */
        private val TAG: String = ContactListPresenter::class.java.name
    }

    /**
     * The composite is created before the loader, so the loader receives the same instance that
     * onDestroy clears.
     */
    init {
        compositeDisposable = CompositeDisposable()
        contactListPageItems = ContactListLoader(TAG, contactListAdapter, contactListRepository, compositeDisposable)
    }
}

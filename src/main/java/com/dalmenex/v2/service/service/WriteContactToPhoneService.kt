/*
 * Rewrites one contact list into the device contacts provider for each queued intent. It first
 * deletes the contacts written earlier for that list's group, then fetches the list from
 * ListRepository with blocking calls and inserts or updates raw contacts in batches.
 * ARG_CONTACT_TYPE picks the list: 0 internal, 1 and 2 the folders of a FolderList, 3 a
 * ContactGroup. Progress is kept in mutable fields shared by the nested fetch and write calls, and
 * in ListRepository's history lists. recordSyncStarted must run before markSyncCompleted or
 * markSyncFailed, which edit the entry it puts at index 0.
 */
package com.dalmenex.v2.service.service

import app.util.ContactsHelper
import app.util.DateUtil
import app.util.NotificationHelper
import app.util.StringUtils
import app.ui.isIpAddressRejected
import app.model.enums.ContactFolder
import app.model.enums.ProcessState
import app.model.enums.TimeLimit
import app.repository.ListRepository
import android.app.PendingIntent
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.OperationApplicationException
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.RemoteException
import android.provider.ContactsContract
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.microsoft.intune.mam.client.app.MAMIntentService
import com.microsoft.intune.mam.client.app.MAMPendingIntent
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ContactGroup
import com.dalmenex.v2.data.model.DownloadClearInformation
import com.dalmenex.v2.data.model.DownloadContact
import com.dalmenex.v2.data.model.DownloadFolder
import com.dalmenex.v2.data.model.DownloadFolders
import com.dalmenex.v2.data.model.FolderList
import com.dalmenex.v2.data.model.InternalContacts
import com.dalmenex.v2.data.model.TimeSaveData
import com.dalmenex.v2.data.source.remote.response.ContactDownloadItemsResponse
import com.dalmenex.v2.data.source.remote.response.ContactDownloadResponse
import com.dalmenex.v2.screen.main.MainActivity
import app.api.ApiException
import app.rx.ApiObserver
import java.util.Locale

/**
 * As an intent service, onHandleIntent runs queued intents one at a time on a worker thread. That
 * is why the blocking fetches below can share the instance fields without locking across intents.
 */
@Instrumented
class WriteContactToPhoneService : MAMIntentService(
    WriteContactToPhoneService::class.java.name
) {
    companion object {
        private val TAG = WriteContactToPhoneService::class.java.name

        /**
         * 過去に Context.startService が呼ばれていたかどうかを検出するためのメソッド。
         * @return ブロードキャストを送信できた場合、true を返す
         */
        fun sendPing(context: Context): Boolean {
            // LocalBroadcastManager returns true only when a receiver matches the action. This
            // service registers pingReceiver for that action in onCreate and removes it in
            // onDestroy, so true means a live instance exists.
            return LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_PING_WRITE_CONTACT"))
        }
    }
    /**
     * Its empty onMAMReceive does nothing; only its registration matters, because it makes
     * sendPing return true.
     */
    private val pingReceiver = PingReceiver()
    /**
     * Shared singleton holding the history lists (items, units, texts, per-type entries) and the
     * two loading flags that setLoading writes.
     */
    private val repository = ListRepository.getInstance()
    /**
     * Assigned only on the type 1 and 2 path; startFolderSync iterates its folderList.
     */
    private lateinit var selectedFolder: FolderList
    private lateinit var selectedGroup: ContactGroup
    /**
     * Selects the branch in onHandleIntent, the title in buildGroupTitle and the per-type history
     * list. A missing extra gives 10, which matches no branch, so the intent does nothing.
     */
    private var contactType: Int = 0
    /**
     * The folder currently processed by startFolderSync; it is read only by buildGroupTitle when a
     * device group has to be created.
     */
    private var folderId: Long = 0
    /**
     * Id of the device contacts group that writeContactBatches writes into. It is set per intent
     * type, and per folder in the folder fetch callbacks.
     */
    private var groupId: Long = 0
    /**
     * Expected total used to derive failures after a network error, e.g. contactCount 500 with
     * successCount 300 gives errorCount 200.
     */
    private var contactCount: Int = 0
    /**
     * Contacts whose batch applied (successCount) or threw (errorCount). Both are copied into the
     * history entry at items[0].
     */
    private var successCount: Int = 0
    private var errorCount: Int = 0
    /**
     * Buffer shared by buildContactRows and its helpers. rawContactIndex refers to positions in
     * it, so it is cleared only between whole contacts.
     */
    private val pendingOperations = ArrayList<ContentProviderOperation>()
    /**
     * Page number sent to the paged fetches. It is incremented while the response reports hasMore
     * and reset to 0 after each list or folder.
     */
    private var pageIndex: Int = 0

    init {
        // If the process dies before onHandleIntent returns, the system redelivers the intent, and
        // the sync starts again from the delete step.
        setIntentRedelivery(true)
    }

    override fun onCreate() {
        super.onCreate()
        val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        // While this registration lasts, sendPing reports that the service is alive.
        localBroadcastManager.registerReceiver(pingReceiver, IntentFilter("ACTION_PING_WRITE_CONTACT"))
    }

    override fun onDestroy() {
        super.onDestroy()
        val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        localBroadcastManager.unregisterReceiver(pingReceiver)
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent carries no list to sync.
        if (intent == null) return
        contactType = intent.getIntExtra("ARG_CONTACT_TYPE", 10)
        // A queued intent runs on the same instance: its counts start again.
        successCount = 0
        errorCount = 0
        pageIndex = 0
        when (contactType) {
            0 -> {
                // Becomes -1 when the caller gives no count.
                contactCount = intent.getIntExtra("ARG_CONTACT_COUNT", -1)
                // The internal list is written into the device group whose id is
                // TimeLimit.INTERNAL.maxValue.
                groupId = TimeLimit.INTERNAL.maxValue
                // Adds this run's PROCESSING entry at items[0]; every later status change edits
                // that entry.
                recordSyncStarted()
                // Old contacts must be gone before the rewrite. If deletion is incomplete, nothing
                // is downloaded and the entry is marked FAILED.
                if (deleteGroupContacts(groupId)) {
                    // Clears the internal-list history (repository.units) before it is recorded
                    // again.
                    clearFolderDownloads()
                    downloadContactsPage()
                } else {
                    markSyncFailed()
                    broadcastStatus(Intent().setAction("ACTION_WRITE"), true)
                }
            }
            1, 2 -> {
                selectedFolder = if (Build.VERSION.SDK_INT >= 33){
                    // The !! throws if the extra is missing or not a FolderList. API 33 and later
                    // take the typed overload; older versions cast the untyped result.
                    intent.getParcelableExtra("ARG_FOLDER", FolderList::class.java)!!
                }else{
                    (intent.getParcelableExtra<Parcelable>("ARG_FOLDER") as? FolderList)!!
                }
                contactCount = intent.getIntExtra("ARG_CONTACT_COUNT", -1)
                recordSyncStarted()
                // only the result of the last folder decides whether the sync goes on
                var flag = false
                for (folder in selectedFolder.folderList) {
                    // This local shadows the groupId field, which stays unchanged here. The folder
                    // fetch callbacks set the field later.
                    val groupId = folder.id
                    if (deleteGroupContacts(groupId)) {
                        removeFolderDownload(groupId)
                        flag = true
                    } else {
                        flag = false
                    }
                }
                if (flag) {
                    startFolderSync()
                } else {
                    markSyncFailed()
                    broadcastStatus(Intent().setAction("ACTION_WRITE"), true)
                }
            }

            3 -> {
                selectedGroup = if (Build.VERSION.SDK_INT >= 33){
                    intent.getParcelableExtra("ARG_GROUP", ContactGroup::class.java)!!
                }else{
                    (intent.getParcelableExtra<Parcelable>("ARG_GROUP") as? ContactGroup)!!
                }
                // For a group, the expected count comes from the ContactGroup rather than from an
                // extra.
                contactCount = selectedGroup.contactCount
                groupId = selectedGroup.groupId
                recordSyncStarted()
                if (deleteGroupContacts(groupId)) {
                    // Drops the texts history entries for this group's id before the new result is
                    // recorded.
                    removeOtherGroupDownloads()
                    downloadGroupContacts()
                } else {
                    markSyncFailed()
                    broadcastStatus(Intent().setAction("ACTION_WRITE"), true)
                }
            }

        }
    }

    /**
     * Syncs each folder in order. Type 2 uses fetchCounts and type 1 uses fetchCountsSince, each
     * followed page by page until hasMore is false. The first folder whose fetch failed stops the
     * loop, because its onError has already broadcast. Otherwise the folder's history is recorded,
     * and after the last folder a notification and a final broadcast follow.
     */
    private fun startFolderSync() {

        for (folder in selectedFolder.folderList) {
            folderId = folder.id
            if (contactType == 2)
                downloadFolderPage(folder)
            else
                downloadFolderNextPage(folder)
            // The error callbacks call markSyncFailed, which sets items[0] to FAILED; items[0] is
            // this run's entry from recordSyncStarted.
            if (repository.items[0].status == ProcessState.FAILED) return
            // The next folder's paging must start at page 0 again.
            pageIndex = 0
            recordFolderDownload(folder)
        }

        // Reached only when no folder left items[0] FAILED.
        showCompletionNotification()

        val intent = Intent().setAction("ACTION_WRITE")
        broadcastStatus(intent, true)
    }

    /**
     *　グループ毎の端末内ユーザー取込み
     */
    private fun downloadGroupContacts() {
        // Clears the loading flags while work runs; broadcastStatus(…, true) sets them again. The
        // whole group comes in a single fetchDetail response, so this path has no paging.
        setLoading(false)
        // blockingSubscribe runs the observer callbacks on this worker thread before returning.
        repository.fetchDetail(selectedGroup.groupId.toString())
            .blockingSubscribe(object : ApiObserver<ContactDownloadItemsResponse>() {
                override fun onSuccess(downloadContacts: ContactDownloadItemsResponse) {
                    // An empty group completes with zero counts and broadcasts directly, because
                    // recordGroupDownload is not reached.
                    if (downloadContacts.downloadContactList.isEmpty()) {
                        showCompletionNotification()
                        val intent = Intent()
                        intent.action = "ACTION_WRITE"
                        markSyncCompleted()
                        broadcastStatus(intent, true)
                    } else {
                        // Writes every contact into the group's device group, then the recorded
                        // group history uses the summed successCount.
                        writeContactBatches(downloadContacts.downloadContactList)
                        showCompletionNotification()
                        recordGroupDownload()
                    }
                }

                // Unlike the internal and folder paths, no partial history is recorded here, even
                // when some contacts were written.
                override fun onError(e: ApiException) {
                    showCompletionNotification()
                    setLoading(true)
                    markSyncFailed()

                    val intent = Intent()
                    intent.action = "ACTION_WRITE"
                    intent.putExtra("ARG_MESSAGE_ERROR", e.message)
                    intent.putExtra("IS_IP_ADDRESS_REJECTED", e.isIpAddressRejected())
                    broadcastStatus(intent, true)
                }
            })
    }

    /**
     * 内部ユーザー取込み
     */
    private fun downloadContactsPage() {
        // Fetches page pageIndex of the internal list. writeInternalPageThenNext calls back into
        // this method for the next page, so each page's blocking call nests inside the previous
        // page's onSuccess. The call depth therefore grows by one level per page.
        setLoading(false)
        repository.fetchSummaryByType(pageIndex)
            .blockingSubscribe(object : ApiObserver<ContactDownloadResponse>() {
                override fun onSuccess(downloadContacts: ContactDownloadResponse) {
                    if (downloadContacts.downloadContactList.isEmpty()) {
                        showCompletionNotification()
                        val intent = Intent().setAction("ACTION_WRITE")
                        markSyncCompleted()
                        broadcastStatus(intent, true)
                    } else {
                        writeInternalPageThenNext(
                            downloadContacts.downloadContactList,
                            downloadContacts.hasMore
                        )
                    }
                }

                override fun onError(e: ApiException) {
                    showCompletionNotification()
                    setLoading(true)
                    // Partial history is recorded only if some contacts were already written. The
                    // rest of the expected count is then counted as failed.
                    if (successCount > 0) {
                        errorCount = contactCount - successCount
                        recordInternalDownload()
                    }
                    markSyncFailed()

                    val intent = Intent()
                    intent.action = "ACTION_WRITE"
                    intent.putExtra("ARG_MESSAGE_ERROR", e.message)
                    intent.putExtra("IS_IP_ADDRESS_REJECTED", e.isIpAddressRejected())
                    broadcastStatus(intent, true)
                }
            })
    }

    /**
     * Writes one internal page, then either fetches the next page or, on the last page, records
     * the history and shows the notification. recordInternalDownload marks the run completed and
     * broadcasts.
     */
    private fun writeInternalPageThenNext(
        downloadContacts: List<DownloadContact>?,
        hasMore: Boolean
    ) {
        writeContactBatches(downloadContacts)
        if (hasMore) {
            // The field is incremented before the nested fetch reads it.
            pageIndex++
            downloadContactsPage()
        } else {
            pageIndex = 0
            recordInternalDownload()
            showCompletionNotification()
        }
    }

    /**
     * Fetches folder pages with fetchCounts and recurses through writeFolderPageThenNext while
     * hasMore is true. An empty page marks the run COMPLETED and broadcasts, while startFolderSync
     * still goes on to record the folder and continue.
     */
    private fun downloadFolderPage(selectedFolder: DownloadFolders) {
        setLoading(false)
        // Blocks this worker thread until the folder's pages are written, so that startFolderSync's
        // loop takes the folders one after another over its shared fields.
        repository.fetchCounts(selectedFolder.id, pageIndex)
            .blockingSubscribe(object : ApiObserver<ContactDownloadResponse>() {
                override fun onSuccess(downloadContacts: ContactDownloadResponse) {
                    if (downloadContacts.downloadContactList.isEmpty()) {
                        showCompletionNotification()
                        val intent = Intent().setAction("ACTION_WRITE")
                        markSyncCompleted()
                        broadcastStatus(intent, true)
                    } else {
                        // Each folder is written into the device group whose id is the folder id.
                        groupId = selectedFolder.id
                        writeFolderPageThenNext(
                            downloadContacts.downloadContactList,
                            selectedFolder,
                            downloadContacts.hasMore
                        )
                    }
                }

                override fun onError(e: ApiException) {
                    showCompletionNotification()
                    setLoading(true)
                    // As in the internal path, partial history comes only from contacts already
                    // written, and the rest of contactCount counts as errors.
                    if (successCount > 0) {
                        errorCount = contactCount - successCount
                        recordFolderDownload(selectedFolder)
                    }
                    markSyncFailed()

                    val intent = Intent()
                    intent.action = "ACTION_WRITE"
                    intent.putExtra("ARG_MESSAGE_ERROR", e.message)
                    intent.putExtra("IS_IP_ADDRESS_REJECTED", e.isIpAddressRejected())
                    broadcastStatus(intent, true)
                }
            })
    }

    /**
     * After the last page it only marks items[0] COMPLETED. The folder's history and the final
     * broadcast come from startFolderSync once the fetch returns.
     */
    private fun writeFolderPageThenNext(
        downloadContacts: List<DownloadContact>?,
        selectedFolder: DownloadFolders,
        hasMore: Boolean
    ) {
        writeContactBatches(downloadContacts)
        if (hasMore) {
            pageIndex++
            downloadFolderPage(selectedFolder)
        } else {
            markSyncCompleted()
        }
    }

    /**
     * Same paging as downloadFolderPage, but through fetchCountsSince and writeFolderPageAlt. An
     * empty page leaves items[0] and the broadcasts unchanged.
     */
    private fun downloadFolderNextPage(selectedFolder: DownloadFolders) {
        setLoading(false)
        repository.fetchCountsSince(selectedFolder.id, pageIndex)
            .blockingSubscribe(object : ApiObserver<ContactDownloadResponse>() {
                override fun onSuccess(downloadContacts: ContactDownloadResponse) {
                    if (downloadContacts.downloadContactList.isNotEmpty()) {
                        groupId = selectedFolder.id
                        writeFolderPageAlt(downloadContacts.downloadContactList, selectedFolder, downloadContacts.hasMore)
                    }
                }

                override fun onError(e: ApiException) {
                    showCompletionNotification()
                    setLoading(true)
                    if (successCount > 0) {
                        errorCount = contactCount - successCount
                        recordFolderDownload(selectedFolder)
                    }
                    markSyncFailed()

                    val intent = Intent()
                    intent.action = "ACTION_WRITE"
                    intent.putExtra("ARG_MESSAGE_ERROR", e.message)
                    intent.putExtra("IS_IP_ADDRESS_REJECTED", e.isIpAddressRejected())
                    broadcastStatus(intent, true)
                }
            })
    }

    private fun writeFolderPageAlt(
        downloadContacts: List<DownloadContact>?,
        selectedFolder: DownloadFolders,
        hasMore: Boolean
    ) {
        writeContactBatches(downloadContacts)
        if (hasMore) {
            // The field is incremented before the nested fetch reads it.
            pageIndex++
            downloadFolderNextPage(selectedFolder)
        } else {
            markSyncCompleted()
        }
    }

    /**
     * Writes one page of contacts into the device group, which is created if needed. The size
     * check runs after each whole contact, so a contact's rows never span two batches; this keeps
     * its back references inside the batch that holds its RawContacts insert. For example, at
     * about 8 rows per contact, about 50 contacts make one batch of 400.
     */
    private fun writeContactBatches(downloadContacts: List<DownloadContact>?) {
        if (downloadContacts?.isNotEmpty() == true) {
            // The group id is resolved, or the group created, once per page. It is an Int because
            // it is written as GROUP_ROW_ID.
            val groupId = ensureGroupId(this.groupId)

            // This local counts the contacts queued since the last apply. It is added to the field
            // on success or to errorCount on failure.
            var successCount = 0
            // Clears anything left from an earlier page, so that rawContactIndex values start
            // again at 0.
            pendingOperations.clear()

            for (contact in downloadContacts) {
                insertContactOperations(contact, groupId)
                successCount++
                // apply in batches of at least 400 operations
                if (pendingOperations.size >= 400) {
                    // A thrown batch counts all of its contacts as errors and is logged; the
                    // remaining contacts go on in new batches.
                    try {
                        MAMContentResolverManagement.applyBatch(contentResolver, ContactsContract.AUTHORITY, pendingOperations)
                        this.successCount += successCount
                    } catch (e: Exception) {
                        errorCount += successCount
                        LogInstrumentation.w(TAG, "", e)
                    }
                    // Both resets are required so that the next batch counts and references only
                    // its own contacts.
                    successCount = 0
                    pendingOperations.clear()
                }
            }

            // Applies the final batch of fewer than 400 rows.
            if (pendingOperations.isNotEmpty()) {
                try {
                    MAMContentResolverManagement.applyBatch(contentResolver, ContactsContract.AUTHORITY, pendingOperations)
                    this.successCount += successCount
                } catch (e: Exception) {
                    errorCount += successCount
                    LogInstrumentation.w(TAG, "", e)
                }

            }
        }
    }

    private fun insertContactOperations(contact: DownloadContact, groupId: Int) {
        // Looks up a raw contact already keyed for this group and contactId; -1 when there is
        // none.
        val id = ContactsHelper.findRawContactIdByValue(this, groupId.toLong(), contact.contactId)

        // Recorded before any row is added, so that when buildContactRows starts with a
        // RawContacts insert, this index points to that insert.
        rawContactIndex = pendingOperations.size
        buildContactRows(contact, groupId, id)
    }

    /**
     * Queues rows for one contact in one of three cases, traced by keyId and rawContactId. A key
     * found for this group updates or fills that raw contact. Otherwise, a raw contact found by
     * getRawContactIdByPhone gets membership, key and detail rows. With neither, a new raw contact
     * is inserted and every row refers back to it.
     */
    private fun buildContactRows(contact: DownloadContact, groupId: Int, keyId: Long) {

        // Returns -1 when ContactsHelper finds no raw contact for this contactId.
        val rawContactId = ContactsHelper.getRawContactIdByPhone(this, contact.contactId)
        val isNewContact = keyId == -1L
        // The rows below go to the raw contact that another list wrote, if any; -1 adds them by
        // back reference to the raw contact inserted here.
        val id = if (isNewContact) rawContactId else keyId
        // TYPE_CUSTOM makes the provider show the LABEL value given with each row.
        val typeCustom = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM

        // getRawContactIdByPhone found a raw contact that is not in this group. The membership
        // row and the key row are attached to it; its name and number rows are updated below.
        if (rawContactId != -1L && isNewContact) {
            // GROUP_ROW_ID ties the raw contact to the device group resolved by ensureGroupId.
            val groupOp = newInsertForRawContact(rawContactId)
            groupOp.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
            )
            groupOp.withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
            pendingOperations.add(groupOp.build())

            // Key row whose Website.URL value is buildContactKey(groupId, contactId). Website.URL
            // is the DATA1 column that deleteGroupContacts matches with its LIKE pattern.
            val websiteOp = newInsertForRawContact(rawContactId)
            websiteOp.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.CONTENT_TYPE
            )
            websiteOp.withValue(
                ContactsContract.CommonDataKinds.Website.URL,
                StringUtils.buildContactKey(groupId.toLong(), contact.contactId)
            )
            websiteOp.withValue(ContactsContract.CommonDataKinds.Website.TYPE, typeCustom)
            websiteOp.withValue(
                ContactsContract.CommonDataKinds.Website.LABEL,
                StringUtils.getContactTableName()
            )
            pendingOperations.add(websiteOp.build())
        } else if (isNewContact) {
            // A raw contact with a null account type and a null account name is stored on the
            // device only.
            val raw = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
            raw.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
            raw.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
            pendingOperations.add(raw.build())

            // At apply time the back reference is replaced with the id of the raw contact inserted
            // at rawContactIndex.
            val groupOp = newBackRefInsert()
            groupOp.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
            )
            groupOp.withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
            pendingOperations.add(groupOp.build())

            val websiteOp = newBackRefInsert()
            websiteOp.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.CONTENT_TYPE
            )
            websiteOp.withValue(
                ContactsContract.CommonDataKinds.Website.URL,
                StringUtils.buildContactKey(groupId.toLong(), contact.contactId)
            )
            websiteOp.withValue(ContactsContract.CommonDataKinds.Website.TYPE, typeCustom)
            websiteOp.withValue(
                ContactsContract.CommonDataKinds.Website.LABEL,
                StringUtils.getContactTableName()
            )
            pendingOperations.add(websiteOp.build())
        }

        // Only a new raw contact gets its name by back reference; otherwise an existing name row
        // is updated or a new one is inserted.
        if (id == -1L) {
            val nameOp = newBackRefInsert()
            nameOp.withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            )
            nameOp.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.name)
            nameOp.withValue(
                ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                contact.nameKana
            )
            pendingOperations.add(nameOp.build())
        } else {
            // The selection finds this raw contact's name row; the update builders below reuse the
            // same selection and arguments.
            val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ? "
            val args = arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                id.toString()
            )

            // findRawContactId returns -1 when the raw contact has no name row yet.
            val foundName = findRawContactId(ContactsContract.Data.CONTENT_URI, selection, args)
            when (foundName) {
                -1L -> {
                    val nameOp = newInsertForRawContact(id)
                    nameOp.withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    nameOp.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.name)
                    nameOp.withValue(
                        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                        contact.nameKana
                    )
                    pendingOperations.add(nameOp.build())
                }
                else -> {
                    // Two separate updates, each setting one column of the same matched row.
                    val nameOp1 = newUpdateBuilder(selection, args)
                    nameOp1.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.name)
                    pendingOperations.add(nameOp1.build())

                    val nameOp2 = newUpdateBuilder(selection, args)
                    nameOp2.withValue(
                        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                        contact.nameKana
                    )
                    pendingOperations.add(nameOp2.build())
                }
            }
        }

        // Each number becomes one labelled phone row. The label is part of the match in
        // buildPhoneOperation, so each label gives at most one row per raw contact.
        addRowIfPresent(pendingOperations, contact.mobileNumber.toString(), getString(R.string.mobile), id)
        addRowIfPresent(pendingOperations, contact.phoneNumber.toString(), getString(R.string.phone), id)
        addRowIfPresent(pendingOperations, contact.companyMobileNumber.toString(), getString(R.string.company_mobile), id)
        addRowIfPresent(pendingOperations, contact.personalMobileNumber.toString(), getString(R.string.personal_mobile), id)
        addRowIfPresent(pendingOperations, contact.faxNumber.toString(), getString(R.string.fax), id)
        addRowIfPresent(pendingOperations, contact.extensionNumber.toString(), getString(R.string.internal_number), id)
        addRowIfPresent(pendingOperations, contact.dalsaTecExtensionNumber.toString(), getString(R.string.phone_appli), id)

        // Emails follow the same label-matched rule as phone numbers.
        addEmailRowIfPresent(pendingOperations, contact.email1.toString(), getString(R.string.office_email), id)
        addEmailRowIfPresent(pendingOperations, contact.email2.toString(), getString(R.string.office_mail2), id)

        // The organization builder returns null when there is nothing to insert.
        buildOrganizationOperation(contact.companyName.toString(), contact.departmentName.toString(), id)?.let {
            pendingOperations.add(it)
        }

        // All address lines are stored together in one note row.
        buildNoteOperation(joinNonBlankLines(contact.addressList), id)?.let {
            pendingOperations.add(it)
        }
    }

    /**
     * The index is valid only inside the batch that also holds the RawContacts insert at that
     * position. StructuredName.RAW_CONTACT_ID names the same Data column as Data.RAW_CONTACT_ID.
     */
    private fun newBackRefInsert(): ContentProviderOperation.Builder =
        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactIndex)

    /**
     * Updates every Data row that matches the selection.
     */
    private fun newUpdateBuilder(selection: String, args: Array<String>): ContentProviderOperation.Builder =
        ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
            .withSelection(selection, args)

    /**
     * Inserts a Data row for a raw contact that already exists, by its id.
     */
    private fun newInsertForRawContact(rawId: Long): ContentProviderOperation.Builder =
        ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)

    /**
     * Appends only when buildPhoneOperation returns a row.
     */
    private fun addRowIfPresent(ops: ArrayList<ContentProviderOperation>, raw: String, label: String, id: Long) {
        buildPhoneOperation(raw, label, id)?.let { ops.add(it) }
    }

    /**
     * Has three outcomes. For a new raw contact, an insert by back reference. For an existing one
     * with no phone row of this label, an insert. Otherwise an update of that row's number. An
     * empty value returns null only on the insert paths; the update path writes the value as it
     * is.
     */
    private fun buildPhoneOperation(raw: String, label: String, id: Long): ContentProviderOperation? {
        val typeCustom = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM

        val op: ContentProviderOperation.Builder = if (id == -1L) {
            if (StringUtils.isEmpty2(raw)) return null
            newBackRefInsert().apply {
                withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, raw)
                withValue(ContactsContract.CommonDataKinds.Phone.TYPE, typeCustom)
                withValue(ContactsContract.CommonDataKinds.Phone.LABEL, label)
                withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                withValue(ContactsContract.CommonDataKinds.Phone.TYPE, "0")
            }
        } else {
            // Matches by the phone MIME type, TYPE "0" and the label. 0 is the value of
            // TYPE_CUSTOM, which the inserts write.
            val selection =
                    "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Phone.TYPE} = ? AND ${ContactsContract.CommonDataKinds.Phone.LABEL} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ? "
            val args = arrayOf("vnd.android.cursor.item/phone_v2", "0", label, id.toString())
            val existingId = findRawContactId(ContactsContract.Data.CONTENT_URI, selection, args)

            when (existingId) {
                -1L -> {
                    if (StringUtils.isEmpty2(raw)) return null
                    newInsertForRawContact(id).apply {
                        withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, raw)
                        withValue(ContactsContract.CommonDataKinds.Phone.TYPE, typeCustom)
                        withValue(ContactsContract.CommonDataKinds.Phone.LABEL, label)
                    }
                }
                else -> newUpdateBuilder(selection, args).apply {
                    // Only the number changes; type and label already match the selection.
                    withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, raw)
                }
            }
        }

        return op.build()
    }

    private fun addEmailRowIfPresent(ops: ArrayList<ContentProviderOperation>, email: String, label: String, id: Long) {
        buildEmailOperation(email, label, id)?.let { ops.add(it) }
    }

    /**
     * Follows the same three paths as buildPhoneOperation, matched on the email MIME type, TYPE
     * "0" and the label.
     */
    private fun buildEmailOperation(email: String, label: String, id: Long): ContentProviderOperation? {
        val typeCustom = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM

        val op: ContentProviderOperation.Builder = if (id == -1L) {
            if (StringUtils.isEmpty2(email)) return null
            newBackRefInsert().apply {
                withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                withValue(ContactsContract.CommonDataKinds.Email.TYPE, typeCustom)
                withValue(ContactsContract.CommonDataKinds.Email.LABEL, label)
            }
        } else {
            val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Email.TYPE} = ? AND ${ContactsContract.CommonDataKinds.Email.LABEL} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ? "
            val args = arrayOf("vnd.android.cursor.item/email_v2", "0", label, id.toString())
            val existingId = findRawContactId(ContactsContract.Data.CONTENT_URI, selection, args)

            when (existingId) {
                -1L -> {
                    if (StringUtils.isEmpty2(email)) return null
                    newInsertForRawContact(id).apply {
                        withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                        withValue(ContactsContract.CommonDataKinds.Email.TYPE, typeCustom)
                        withValue(ContactsContract.CommonDataKinds.Email.LABEL, label)
                    }
                }
                else -> newUpdateBuilder(selection, args).apply {
                    // Only the address changes on the matched email row.
                    withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                }
            }
        }

        return op.build()
    }

    /**
     * A raw contact keeps one organization row, matched by MIME type alone. Inserts set only the
     * non-empty company and department, and return null when both are empty. An update overwrites
     * both columns, including empty values.
     */
    private fun buildOrganizationOperation(company: String, department: String, id: Long): ContentProviderOperation? {
        val typeOther = ContactsContract.CommonDataKinds.Organization.TYPE_OTHER

        val op: ContentProviderOperation.Builder = if (id == -1L) {
            if (StringUtils.isEmpty2(company) && StringUtils.isEmpty2(department)) return null
            newBackRefInsert().apply {
                withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                withValue(ContactsContract.CommonDataKinds.Organization.TYPE, typeOther)
                if (StringUtils.notEmpty(company)) withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                if (StringUtils.notEmpty(department)) withValue(ContactsContract.CommonDataKinds.Organization.TITLE, department)
            }
        } else {
            val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ? "
            val args = arrayOf("vnd.android.cursor.item/organization", id.toString())
            val existingId = findRawContactId(ContactsContract.Data.CONTENT_URI, selection, args)

            when (existingId) {
                -1L -> {
                    if (StringUtils.isEmpty2(company) && StringUtils.isEmpty2(department)) return null
                    newInsertForRawContact(id).apply {
                        withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        withValue(ContactsContract.CommonDataKinds.Organization.TYPE, typeOther)
                        if (StringUtils.notEmpty(company)) withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                        if (StringUtils.notEmpty(department)) withValue(ContactsContract.CommonDataKinds.Organization.TITLE, department)
                    }
                }
                else -> newUpdateBuilder(selection, args).apply {
                    withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                    withValue(ContactsContract.CommonDataKinds.Organization.TITLE, department)
                }
            }
        }
        return op.build()
    }

    /**
     * Stores the joined address text as the raw contact's note. An existing note row is
     * overwritten, and an empty value is skipped only when a row would be inserted.
     */
    private fun buildNoteOperation(notes: String?, id: Long): ContentProviderOperation? {
        val op: ContentProviderOperation.Builder = if (id == -1L) {
            if (StringUtils.isEmpty2(notes)) return null
            newBackRefInsert().apply {
                withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                withValue(ContactsContract.CommonDataKinds.Note.NOTE, notes)
            }
        } else {
            val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ? "
            val args = arrayOf("vnd.android.cursor.item/note", id.toString())
            val existingId = findRawContactId(ContactsContract.Data.CONTENT_URI, selection, args)

            when (existingId) {
                -1L -> {
                    if (StringUtils.isEmpty2(notes)) return null
                    newInsertForRawContact(id).apply {
                        withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        withValue(ContactsContract.CommonDataKinds.Note.NOTE, notes)
                    }
                }
                else -> newUpdateBuilder(selection, args).apply {
                    withValue(ContactsContract.CommonDataKinds.Note.NOTE, notes)
                }
            }
        }
        return op.build()
    }

    /**
     * Joins the lines that StringUtils.notEmpty accepts, each followed by a newline. For example,
     * two accepted lines A and B give "A\nB\n". A null list gives null, and an empty list gives
     * "".
     */
    private fun joinNonBlankLines(lines: List<String?>?): String? {
        if (lines == null) return null
        if (lines.isEmpty()) return ""

        val sb = StringBuilder()
        for (line in lines) {
            if (StringUtils.notEmpty(line)) {
                sb.append(line).append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * Position in pendingOperations of the current contact's first queued row, set by
     * insertContactOperations for each contact.
     */
    private var rawContactIndex: Int = 0

    /**
     * Returns the RAW_CONTACT_ID of the first Data row matching the selection, or -1 when no row
     * matches or the query returns no cursor. The detail builders use it only to choose between
     * insert and update.
     */
    private fun findRawContactId(contactUri: Uri, whereClause: String?, args: Array<String>?): Long {
        val cursor = MAMContentResolverManagement.query(contentResolver, contactUri, arrayOf(ContactsContract.Data.RAW_CONTACT_ID),
                whereClause, args, null, null)
        if (cursor != null) {
            var contactId = -1L
            val col = cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID)
            if (cursor.moveToFirst()) {
                val id = cursor.getString(col)
                contactId = id.toLong()
            }
            cursor.close()
            return contactId
        }
        return -1
    }

    private fun recordSyncStarted() {
        // The list is changed and then assigned back, so the repository setter receives the new
        // entry.
        val clearItems = repository.items

        // Index 0 always holds the newest run; markSyncCompleted and markSyncFailed rely on this.
        clearItems.add(
            0, DownloadClearInformation(
                contactType,
                contactCount,
                true,
                ProcessState.PROCESSING,
                DateUtil.formatDateWithPattern(
                    System.currentTimeMillis(),
                    "yyyy/MM/dd HH:mm:ss"
                )
            )
        )
        repository.items = clearItems

        val intent = Intent().setAction("ACTION_WRITE")
        // false clears the loading flags while the run is in progress.
        broadcastStatus(intent, false)
    }

    /**
     * Marks the run completed, then puts the internal list's result first in units with the count
     * actually written.
     */
    private fun recordInternalDownload() {
        markSyncCompleted()
        val unitList = repository.units

        unitList.add(
            0,
            InternalContacts(
                groupId,
                ContactFolder.INTERNAL.folderName,
                successCount,
                DateUtil.formatDateWithPattern(
                    System.currentTimeMillis(),
                    "yyyy/MM/dd HH:mm:ss"
                )
            )
        )
        repository.units = unitList

        val intent = Intent().setAction("ACTION_WRITE")
        broadcastStatus(intent, true)
    }

    /**
     * Marks the run completed and moves this group's entry to the front of texts with the count
     * written. On this path, groupId equals selectedGroup.groupId, so both conditions of the
     * filter match the same entries.
     */
    private fun recordGroupDownload() {
        markSyncCompleted()
        val timeSaveList = repository.texts
        timeSaveList.removeIf { group -> group.groupId == selectedGroup.groupId || group.groupId == groupId }

        val timeSaveData = TimeSaveData()
        timeSaveData.groupId = groupId
        timeSaveData.contactCount = successCount
        timeSaveData.groupName = selectedGroup.groupName
        timeSaveData.timeSave = DateUtil.formatDateWithPattern(
            System.currentTimeMillis(),
            "yyyy/MM/dd HH:mm:ss"
        )
        timeSaveList.add(0, timeSaveData)
        repository.texts = timeSaveList

        val intent = Intent().setAction("ACTION_WRITE")
        broadcastStatus(intent, true)
    }

    /**
     * Replaces this folder's entry in the history list for the current contactType. The entry
     * stores the folder's own contactCount, not successCount.
     */
    private fun recordFolderDownload(downloadFolder: DownloadFolders) {
        val folderDownloadList = repository.getEntriesAt(contactType)
        folderDownloadList.removeIf { contact -> contact.id == downloadFolder.id }
        folderDownloadList.add(
            0, DownloadFolder(
                downloadFolder.id, downloadFolder.name,
                downloadFolder.contactCount, contactType,
                DateUtil.formatDateWithPattern(
                    System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"
                ), false
            )
        )
        repository.setEntriesAt(folderDownloadList, contactType)
    }

    /**
     * Throws if items is empty, so recordSyncStarted must have run for this intent.
     */
    private fun markSyncCompleted() {
        val downloadClearInformationList = repository.items
        val downloadClearInformation = downloadClearInformationList[0]
        downloadClearInformation.successCount = successCount
        downloadClearInformation.failedCount = errorCount
        downloadClearInformation.status = ProcessState.COMPLETED
        val dateStr = DateUtil.formatDateWithPattern(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")
        downloadClearInformation.completedTime = dateStr
        downloadClearInformationList[0] = downloadClearInformation
        repository.items = downloadClearInformationList
    }

    /**
     * Same as markSyncCompleted but with status FAILED, and with the same requirement that
     * items[0] exists.
     */
    private fun markSyncFailed() {
        val downloadClearInformationList = repository.items
        val downloadClearInformation = downloadClearInformationList[0]
        downloadClearInformation.successCount = successCount
        downloadClearInformation.failedCount = errorCount
        downloadClearInformation.status = ProcessState.FAILED
        val dateStr = DateUtil.formatDateWithPattern(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")
        downloadClearInformation.completedTime = dateStr
        downloadClearInformationList[0] = downloadClearInformation
        repository.items = downloadClearInformationList
    }

    /**
     * Title for a newly created device group. For example, type 1 with folderId 42 gives
     * capitalize(SHARED.folderName) + "_42", and type 0 gives the capitalized internal name alone.
     */
    private fun buildGroupTitle(): String {
        return when(contactType){
            2 -> {
                StringUtils.capitalize(ContactFolder.PERSONAL.folderName) + "_" +
                        String.format(Locale.getDefault(), "%d", folderId)
            }
            1 -> {
                StringUtils.capitalize(ContactFolder.SHARED.folderName) + "_" +
                        String.format(Locale.getDefault(), "%d", folderId)
            }
            3 -> {
                StringUtils.capitalize(ContactFolder.GROUP.folderName) + "_" +
                        String.format(Locale.getDefault(), "%d", selectedGroup.groupId)
            }
            0 -> {
                StringUtils.capitalize(ContactFolder.INTERNAL.folderName)
            }
            else -> ""
        }
    }

    /**
     * Removes this folder's entry from the current type's history list.
     */
    private fun removeFolderDownload(folderId: Long) {
        val folderDownloadList = repository.getEntriesAt(contactType)
        folderDownloadList.removeIf(FolderIdFilter(folderId))
        repository.setEntriesAt(folderDownloadList, contactType)
    }

    private fun removeOtherGroupDownloads() {
        val timeSaveList = repository.texts
        timeSaveList.removeIf { groupDownload -> groupDownload.groupId == selectedGroup.groupId }
        repository.texts = timeSaveList
    }

    /**
     * Clears the internal-list history; recordInternalDownload later adds to the same list.
     */
    private fun clearFolderDownloads() {
        repository.units = null
    }

    /**
     * The flags are set before sending, so receivers read the new state when the broadcast reaches
     * them.
     */
    private fun broadcastStatus(intent: Intent, isShowIndicator: Boolean) {
        setLoading(isShowIndicator)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Also called on errors, with the same completed title and text.
     */
    private fun showCompletionNotification() {
        val i = Intent(applicationContext, MainActivity::class.java)
        i.action = "com.dalmenex.ACTION_DOWNLOAD_CLEAR_COMPLETED"
        // SINGLE_TOP hands the intent to a MainActivity already at the top of the task instead of
        // starting a new one.
        i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates the same PendingIntent every
        // time.
        val pendingIntent = MAMPendingIntent.getActivity(
            applicationContext, 0,
            i,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val title = getString(R.string.download_clear_completed_title)
        val content = getString(R.string.download_clear_completed_content)

        NotificationHelper.showUploadNotification(this, title, content, pendingIntent)
    }

    /**
     * Both flags always carry the same value.
     */
    private fun setLoading(isTrue: Boolean) {
        this.repository.isEnabled = isTrue
        this.repository.isChecked = isTrue
    }

    /**
     * Returns the device group's row id, creating the group with the requested _ID and a title
     * from buildGroupTitle if it is missing. The id is parsed from the insert's result URI; for
     * example, a path of groups/57 gives 57. If the insert throws, the -1 from the lookup is
     * returned.
     */
    private fun ensureGroupId(desiredGroupId: Long): Int {
        var id = ContactsHelper.findGroupId(this, desiredGroupId)
        if (id != -1) return id

        val ops = ArrayList<ContentProviderOperation>().apply {
            add(
                ContentProviderOperation.newInsert(ContactsContract.Groups.CONTENT_URI)
                    .withValue(ContactsContract.Groups._ID, desiredGroupId)
                    .withValue(ContactsContract.Groups.TITLE, buildGroupTitle())
                    .build()
            )
        }

        try {
            val result = MAMContentResolverManagement.applyBatch(
                contentResolver, ContactsContract.AUTHORITY, ops
            )
            val uri = checkNotNull(result[0].uri)
            id = uri.pathSegments[1].toInt()
        } catch (e: Exception) {
            LogInstrumentation.w(TAG, "", e)
        }

        LogInstrumentation.d(TAG, "getIdGroup - groupId -> $id")
        return id
    }

    /**
     * Deleting with CALLER_IS_SYNCADAPTER set removes the group row at once instead of only
     * marking it deleted. A failure is only logged.
     */
    @Suppress("DEPRECATION")
    private fun deleteGroup(groupId: Long) {
        val ops = ArrayList<ContentProviderOperation>()
        val deleteGroupOperation = ContentProviderOperation.newDelete(
            ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId).buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build()
        )

        ops.add(deleteGroupOperation.build())

        try {
            MAMContentResolverManagement.applyBatch(
                this.contentResolver,
                ContactsContract.AUTHORITY,
                ops
            )
        } catch (e: Exception) {
            LogInstrumentation.w(TAG, "", e)
        }
    }

    /**
     * Deletes or detaches every contact that has a Data row whose DATA1 matches this group's LIKE
     * pattern, in batches of 100. It deletes the group only when all results came back. No group,
     * or no cursor, returns true at once.
     */
    @Suppress("DEPRECATION")
    private fun deleteGroupContacts(groupId: Long): Boolean {

        val rawGroupId = ContactsHelper.findGroupId(this, groupId)
        // Without a device group there is nothing written earlier to remove.
        if (rawGroupId == -1) return true

        val selection =
            ContactsContract.Data.DATA1 + " LIKE '" + StringUtils.buildPrefixPattern(groupId) + "' ESCAPE '\\'"

        val cursor = MAMContentResolverManagement.query(
            this.contentResolver,
            ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.Data.CONTACT_ID), selection, null, null, null
        ) ?: return true

        // With 0 rows, no batch is applied and pendingContacts equals count, so the group is
        // deleted and true is returned.
        val count = cursor.count
        var ops = ArrayList<ContentProviderOperation>()
        val operations = ArrayList<ArrayList<ContentProviderOperation>>()
        var pendingContacts = 0
        var contactId: Long

        // deletes are applied in batches of 100
        if (cursor.moveToFirst()) {
            for (i in 0 until count) {
                // Starts a new batch at each multiple of 100 after the first.
                if (i != 0 && i % 100 == 0) ops = ArrayList()

                contactId = cursor.getLong(0)
                val deleteContactOperation = ContentProviderOperation.newDelete(
                    ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        contactId
                    ).buildUpon().appendQueryParameter(
                        ContactsContract.CALLER_IS_SYNCADAPTER, "true"
                    ).build()
                )

                // A contact another list keeps loses only this list's rows; the rewrite puts them back.
                ops.add(if (DeleteContactFromPhoneService.hasMultipleGroups(this, contactId))
                    DeleteContactFromPhoneService.leaveGroup(this, contactId, groupId) else deleteContactOperation.build())
                // Closes a batch when it is full or at the last row. For example, 250 rows give
                // batches of 100, 100 and 50; at 100 rows both conditions hold on the same row,
                // and the batch is added once.
                if (i == count - 1 || ops.size == 100) operations.add(ops)
                if (!cursor.moveToNext()) break
            }
        }
        cursor.close()

        for (i in operations.indices) {
            try {
                val results = MAMContentResolverManagement.applyBatch(
                    this.contentResolver,
                    ContactsContract.AUTHORITY,
                    operations[i]
                )
                // A batch that throws adds nothing, so pendingContacts stays below count.
                pendingContacts += results.size
            } catch (e: RemoteException) {
                e.printStackTrace()
            } catch (e: OperationApplicationException) {
                e.printStackTrace()
            }

        }

        // The group row is kept whenever any batch failed, and the caller then treats the sync as
        // failed.
        return if (pendingContacts == count) {
            deleteGroup(groupId)
            true
        } else false

    }

}

/*
 * Deletes contacts from the phone's contacts provider for one of three targets chosen by
 * ARG_CONTACT_TYPE: each entry of a download folder (1 or 2), a contact group (3), or the first
 * stored unit (0). Each request first inserts a PROCESSING log entry at the head of the
 * repository's list. deleteGroupContacts then removes or detaches the matching contacts in
 * batches, and deletes the group itself once every contact succeeded, which sets the shared
 * deleted flag. The handler reads that flag to prune repository data, and updateCurrentLog fills
 * in the counts on that same head entry. Progress goes out as ACTION_DELETE local broadcasts and a
 * completion notification.
 */
package com.dalmenex.v2.service.service;

import app.util.ContactsHelper;
import app.util.DateUtil;
import app.util.NotificationHelper;
import app.util.StringUtils;

import app.model.enums.ProcessState;

import app.repository.ListRepository;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.microsoft.intune.mam.client.app.MAMIntentService;
import com.microsoft.intune.mam.client.app.MAMPendingIntent;
import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.ContactGroup;
import com.dalmenex.v2.data.model.DownloadClearInformation;
import com.dalmenex.v2.data.model.DownloadFolder;
import com.dalmenex.v2.data.model.DownloadFolderList;
import com.dalmenex.v2.data.model.TimeSaveData;
import com.dalmenex.v2.data.model.InternalContacts;
import com.dalmenex.v2.screen.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * As an IntentService it handles intents one at a time on a worker thread, so the instance fields
 * below hold the state of the request in progress.
 */
@Instrumented
public class DeleteContactFromPhoneService extends MAMIntentService {

    private static final String TAG = DeleteContactFromPhoneService.class.getName();

    /**
     * Selects the branch in onHandleIntent and getTargetId, and is also the index passed to
     * getEntriesAt and setEntriesAt; it is 10 when the extra is absent, which matches no branch.
     */
    private int contactType;
    /**
     * Only copied into the start log entry; it is -1 when the extra is absent.
     */
    private int contactCount;

    private DownloadFolderList folder;
    private ContactGroup group;

    /**
     * Summed over every deleteGroupContacts call of one request; updateCurrentLog records success
     * as deletedCount and failures as totalCount minus deletedCount.
     */
    private int deletedCount = 0;
    /**
     * Set by deleteGroup after a successful group delete, or by deleteGroupContacts when the group
     * is not found; callers read it right after deleteGroupContacts to decide whether to prune
     * repository data.
     */
    private boolean deleted = false;

    private BroadcastReceiver receiver;

    private int totalCount = 0;

    private ListRepository repository;
    public DeleteContactFromPhoneService() {
        super(DeleteContactFromPhoneService.class.getName());
        // If the process dies before onHandleIntent returns, the platform delivers the same intent
        // again.
        setIntentRedelivery(true);
        repository = ListRepository.getInstance();
    }

    private static boolean matchesContactId(long contactId, DownloadFolder target) {
        return target.getId() == contactId;
    }

    /**
     * LocalBroadcastManager returns true only when a receiver matched, so this reports whether
     * some receiver for ACTION_PING is registered, as this service's receiver is between onCreate
     * and onDestroy.
     */
    public static boolean sendPing(Context context) {
        final Intent in = new Intent ("ACTION_PING");
        return LocalBroadcastManager.getInstance(context).sendBroadcast(in);
    }

    private boolean isInGroup(TimeSaveData target) {
        return target.getGroupId() == group.getGroupId();
    }

    /**
     * Must run before updateCurrentLog, which overwrites entry 0 on the assumption that it is the
     * entry inserted here.
     */
    private void addStartLog() {
        List<DownloadClearInformation> logList = repository.getItems();

        logList.add(0, new DownloadClearInformation(contactType, contactCount,
                false,
                ProcessState.PROCESSING,
                DateUtil.formatDateJapan(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")));

        repository.setItems(logList);

        sendDeleteBroadcast();
    }

    /**
     * With totalCount 10 and deletedCount 8, the head entry gets 8 successes, 2 failures and
     * status COMPLETED.
     */
    private void updateCurrentLog() {
        List<DownloadClearInformation> logList = repository.getItems();

        final DownloadClearInformation entity = logList.get(0);
        entity.setSuccessCount(deletedCount);
        entity.setFailedCount(totalCount - deletedCount);
        entity.setStatus(ProcessState.COMPLETED);
        entity.setCompletedTime(DateUtil.formatDateJapan(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));

        logList.set(0, entity);
        repository.setItems(logList);
    }

    private void setSyncing(boolean isEnable) {
        repository.setChecked(isEnable);
        repository.setEnabled(isEnable);
    }

    /**
     * Leaves the repository both checked and enabled, undoing the setSyncing(false) done while a
     * deletion runs.
     */
    private void sendDeleteBroadcast() {
        setSyncing(true);
        repository.setEnabled(true);

        final Intent in = new Intent();
        in.setAction("ACTION_DELETE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(in);
    }

    private void showNotification() {
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        in.setAction("com.dalmenex.ACTION_DOWNLOAD_CLEAR_COMPLETED");
        // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a new copy.
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pi = MAMPendingIntent.getActivity(getApplicationContext(), 0, in,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationHelper.showUploadNotification(this,
                getString(R.string.dalmenex_group_download_clear_completed_label),
                getString(R.string.dalmenex_group_download_clear_completed_message),
                pi);
    }

    /**
     * Returns -1 when the unit list is empty or the type is neither 0 nor 3.
     */
    private long getTargetId() {
        long id = -1;

        switch (contactType) {
            case 0:
                final List<InternalContacts> localList = repository.getUnits();
                if (!localList.isEmpty()) {
                    final InternalContacts target = localList.get(0);
                    id = target.getId();
                }

                break;

            case 3:
                id = group.getGroupId();

                break;

            default:
        }

        return id;
    }

    /**
     * Sets deleted only when the batch applies. On an exception it logs and finalizes the log
     * entry, and deleted keeps its earlier value.
     */
    private void deleteGroup(long groupId) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        Uri uri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId);

        // The CALLER_IS_SYNCADAPTER flag asks the provider to remove the row outright rather than
        // only marking it deleted.
        ops.add(ContentProviderOperation.newDelete(uri
                .buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build()).build());

        try {
            MAMContentResolverManagement.applyBatch(getContentResolver(), ContactsContract.AUTHORITY, ops);
            deleted = true;

            LogInstrumentation.d(TAG, "deleteContactInGroup - Success!");

        } catch (Exception e) {
            LogInstrumentation.w(TAG, "", e);

            updateCurrentLog();

            sendDeleteBroadcast();
            showNotification();
        }
    }

    private void deleteGroupContacts(long groupId) {
        // A group that cannot be found counts as already deleted, so the caller still prunes its
        // repository data; the counters stay unchanged.
        if (ContactsHelper.findGroupId(this, groupId) == -1) {
            LogInstrumentation.w(TAG, "group id is not found.");
            deleted = true;
            sendDeleteBroadcast();
            showNotification();
            return;
        }

        // Matches Data rows whose DATA1 fits the LIKE pattern built from groupId, with backslash
        // as the escape character.
        String SELECTION_GROUP = Data.DATA1 + " LIKE '" + StringUtils.buildPrefixPattern(groupId) + "' ESCAPE '\\'";

        Cursor cursor = MAMContentResolverManagement.query(getContentResolver(), Data.CONTENT_URI, new String[]{Data.CONTACT_ID},
                SELECTION_GROUP, null, null, null);

        // Without a cursor nothing is deleted, the counters and deleted flag stay as they were,
        // and the log entry is not finalized here.
        if (cursor == null) {
            sendDeleteBroadcast();
            showNotification();
            return;
        }

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ArrayList<ArrayList<ContentProviderOperation>> unit = new ArrayList<>();

        int count = cursor.getCount();

        boolean first = cursor.moveToFirst();

        // Contacts that also belong to another group are kept; only this group's membership and key rows go
        int deleteCount = 0;
        // With no rows, unit stays empty and deleteCount equals count at 0, so the group itself is
        // still deleted.
        if (first) {
            for (int i = 0; i < count; i++) {
                long contactId = cursor.getLong(0);

                // Decided per contact, and each branch adds exactly one operation, so the
                // operation count equals the row count.
                if (hasMultipleGroups(this, contactId)) {
                    ops.add(leaveGroup(this, contactId, groupId));
                } else {
                    Uri rawContactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId)
                            .buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();

                    ops.add(ContentProviderOperation.newDelete(rawContactUri).build());
                }

                // Deletes are applied in batches of at most 100 operations
                if (i == count - 1 || ops.size() == 100) {
                    // A batch is closed when it reaches 100 or at the last row, so 250 rows give
                    // batches of 100, 100 and 50.
                    unit.add(ops);

                    // Reset ops
                    ops = new ArrayList<>();
                }

                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }

        cursor.close();

        // A batch that throws adds nothing to deleteCount while the remaining batches still run.
        for (ArrayList<ContentProviderOperation> op : unit) {
            try {
                ContentProviderResult[] results = MAMContentResolverManagement.applyBatch(
                        getContentResolver(), ContactsContract.AUTHORITY, op);

                // Counts one result per applied operation, which here is one per contact.
                deleteCount += results.length;

            } catch (RemoteException | OperationApplicationException e) {
                e.printStackTrace();
            }
        }

        totalCount += count;
        deletedCount += deleteCount;

        // Any failed batch leaves deleteCount short; for example 150 of 250 skips the group delete
        // and records 150 successes and 100 failures.
        if (deleteCount == count) {
            deleteGroup(groupId);

        } else {
            updateCurrentLog();

            sendDeleteBroadcast();
            showNotification();
        }
    }

    /** Deletes only the group's membership and key rows of a contact that another group keeps (WriteContactToPhoneService too). */
    static ContentProviderOperation leaveGroup(Context context, long contactId, long groupId) {
        // AND binds tighter than OR, so the parentheses select this contact's rows that either
        // match the DATA1 pattern or are membership rows whose group row id is the id found for
        // groupId.
        return ContentProviderOperation.newDelete(Data.CONTENT_URI).withSelection(Data.CONTACT_ID + " = ? AND (" + Data.DATA1 + " LIKE '"
                + StringUtils.buildPrefixPattern(groupId) + "' ESCAPE '\\' OR " + Data.MIMETYPE + " = ? AND " + GroupMembership.GROUP_ROW_ID + " = ?)",
                new String[]{String.valueOf(contactId), GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(ContactsHelper.findGroupId(context, groupId))}).build();
    }

    /**
     * Counts the contact's group-membership rows; a null cursor returns false, so that contact is
     * deleted whole.
     */
    static boolean hasMultipleGroups(Context context, long contactId) {
        String selection = ContactsContract.Data.CONTACT_ID + " = " + "'" + contactId + "'" + " AND "
                + Data.MIMETYPE + " = '" + GroupMembership.CONTENT_ITEM_TYPE + "'";

        Cursor cursor = MAMContentResolverManagement.query(context.getContentResolver(),
                ContactsContract.Data.CONTENT_URI,
                new String[]{Data.DATA1},
                selection, null, null);

        if (cursor == null) {
            return false;
        }

        boolean multiple = cursor.getCount() > 1;
        cursor.close();

        return multiple;
    }

    private void clearAllContacts() {
        updateCurrentLog();
        // Clears every stored unit, not only the one whose id was used as the target.
        repository.setUnits(null);

        sendDeleteBroadcast();
        showNotification();
    }

    private void handleAllDelete() {
        addStartLog();

        // Checked and enabled stay off while deletion runs; each sendDeleteBroadcast turns them
        // back on.
        setSyncing(false);
        deleteGroupContacts(getTargetId());

        if (deleted) {
            clearAllContacts();
        }
    }

    private void removeGroupMembers() {
        updateCurrentLog();

        List<TimeSaveData> finalList = repository.getTexts();
        // Drops every stored text whose group id equals the deleted group's id.
        finalList.removeIf(this::isInGroup);
        repository.setTexts(finalList);

        sendDeleteBroadcast();
        showNotification();
    }

    private void handleGroupDelete() {
        addStartLog();

        setSyncing(false);
        deleteGroupContacts(getTargetId());

        if (deleted) {
            removeGroupMembers();
        }
    }

    private void removeFromFolder(long contactId) {
        List<DownloadFolder> finalList = repository.getEntriesAt(contactType);
        // Removes every folder entry whose id equals the deleted one, from the list stored at
        // index contactType.
        finalList.removeIf(folder -> matchesContactId(contactId, folder));
        repository.setEntriesAt(finalList, contactType);
    }

    private void deleteFolderContacts() {
        addStartLog();

        setSyncing(false);

        for (DownloadFolder downloadFolder : folder.getDownloadFolderList()) {
            // Reset for each entry, so one entry's success cannot mark the next as deleted.
            deleted = false;

            deleteGroupContacts(downloadFolder.getId());

            if (deleted) {
                removeFromFolder(downloadFolder.getId());
            }
        }

        // Finalizes the head log entry with the totals of all entries, after any earlier per-entry
        // updates.
        updateCurrentLog();

        sendDeleteBroadcast();
        showNotification();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Receives nothing useful; its registration alone is what sendPing detects.
        receiver = new MAMBroadcastReceiver() {
            @Override
            public void onMAMReceive(Context context, Intent intent) {
            }
        };

        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver,
                new IntentFilter("ACTION_PING"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent only reports completion; no log entry is added.
        if (intent == null) {
            sendDeleteBroadcast();
            showNotification();
            return;
        }

        contactType = intent.getIntExtra("ARG_CONTACT_TYPE", 10);
        contactCount = intent.getIntExtra("ARG_CONTACT_COUNT", -1);

        // The service instance is reused across intents, so counters and the flag from a previous
        // request must be cleared.
        deletedCount = 0;
        totalCount = 0;
        deleted = false;

        switch (contactType) {
            case 1:
            case 2:
                folder = intent.getParcelableExtra("ARG_FOLDER");
                deleteFolderContacts();
                break;

            case 3:
                group = intent.getParcelableExtra("ARG_GROUP");
                handleGroupDelete();
                break;

            // No log entry is written for type 10 or any other unmatched value.
            case 0:
                handleAllDelete();

            default:
        }
    }
}

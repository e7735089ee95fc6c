/*
 * Reads and edits the device contacts provider, sending every query and batch through
 * MAMContentResolverManagement rather than calling the ContentResolver directly. The lookup
 * methods build a selection from a StringUtils pattern or key and return a count or an id, with -1
 * meaning no match or failure. findRawContactIdByValue keeps a key unique: one matching row
 * returns its raw contact id, while several are all removed through deleteRawContact. The other
 * methods turn import status, result and source strings into localized labels.
 */
package app.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;
import com.dalmenex.v2.data.model.DownloadFolders;

import java.util.ArrayList;
import java.util.List;

public class ContactsHelper {

    /**
     * CALLER_IS_SYNCADAPTER=true makes the provider remove the raw contact outright instead of
     * only flagging it deleted. Returns 1 once the one-operation batch is applied, or -1 when
     * applyBatch throws RemoteException or OperationApplicationException.
     */
    private static int deleteRawContact(Context context, long contactId) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete
                (ContentUris
                        .withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contactId)
                        .buildUpon()
                        .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                        .build());
        ops.add(builder.build());

        try {
            MAMContentResolverManagement.applyBatch(context.getContentResolver(), ContactsContract.AUTHORITY, ops);
            return 1;
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Counts rows of the aggregated Contacts table, not raw contacts; -1 means the query returned
     * null or threw.
     */
    public static int countContacts(Context context) {
        int count = -1;
        try {
            ContentResolver cr = context.getContentResolver();

            Cursor ephoneCursor = MAMContentResolverManagement.query(cr, ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            if (ephoneCursor != null) {
                count = ephoneCursor.getCount();
                ephoneCursor.close();
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    public static int findGroupId(Context context, long phoneId) {
        int retValue = -1;
        try {
            ContentResolver cr = context.getContentResolver();

            String[] FOLLOWING_COLUMNS = {
                    ContactsContract.Groups._ID,
                    ContactsContract.Groups.TITLE,
            };
            // SQL AND binds tighter than OR, so this reads as _ID = ? OR (TITLE = ? AND DELETED =
            // 0): a match by id is accepted even for a deleted group, a match by title only if it
            // is not deleted. phoneId fills both the id and the title argument.
            String selection = ContactsContract.Groups._ID
                    + " =? OR "
                    + ContactsContract.Groups.TITLE
                    + " =? AND "
                    + ContactsContract.Groups.DELETED
                    + "=?";

            String selectionArgs[] ={
                    String.valueOf(phoneId),
                    String.valueOf(phoneId),
                    String.valueOf(0)};
            final Cursor phones_cursor = MAMContentResolverManagement.query(cr, ContactsContract.Groups.CONTENT_URI, FOLLOWING_COLUMNS, selection, selectionArgs, null);


              if (phones_cursor != null) {
                    if (phones_cursor.moveToFirst()) {
                        // Only the first matching row counts, and its _ID column is read as an
                        // int; no row leaves -1.
                        retValue = phones_cursor.getInt(0);
                    }
                    phones_cursor.close();
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retValue;
    }

    /**
     * Returns the RAW_CONTACT_ID of the first data row whose number matches the LIKE pattern and
     * whose MIME type equals the given literal, or -1. Unlike the count methods this has no try
     * block, so a failing query throws to the caller.
     */
    public static long getRawContactIdByPhone(Context context, long phone) {

        final String selectionClause = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE '" + StringUtils.buildSuffixPattern(phone) + "' ESCAPE '\\' AND " + ContactsContract.Data.MIMETYPE + " = 'vnd.android.cursor.dir/data'";
        long retValue = -1;

        final Cursor phones_cursor
                = MAMContentResolverManagement.query(
                context.getContentResolver(),
                ContactsContract.Data.CONTENT_URI,
                new String[] {
                        ContactsContract.Data.RAW_CONTACT_ID
                },
                selectionClause,
                null,
                null, null);
        if(phones_cursor != null) {
            if(phones_cursor.getCount() > 0) {
                phones_cursor.moveToFirst();
                retValue = phones_cursor.getLong(0);
                phones_cursor.close();
            }else{
                phones_cursor.close();
            }
        }
        //-1: ie no record found
        return retValue;
    }

    /**
     * Sums the matching data-row counts over every entry's folder id. -1 stands only for no cursor
     * at all: an empty or null list, all-null cursors or an exception before the first count.
     * Counts 2, 0 and 3 give 5, and a null cursor in between is skipped; an exception midway
     * returns the partial sum.
     */
    public static int countMatchingContacts(Context context, List<DownloadFolders> phoneNumbers) {
        int retValue = -1;
        try {

            for (DownloadFolders phoneNumber : phoneNumbers) {

                String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE '" + StringUtils.buildPrefixPattern(phoneNumber.getFolderId()) + "' ESCAPE '\\'";
                final Cursor phones_cursor
                        = MAMContentResolverManagement.query(
                        context.getContentResolver(),
                        ContactsContract.Data.CONTENT_URI,
                        new String[] {
                                ContactsContract.Data.CONTACT_ID
                        },
                        selection,
                        null,
                        null, null);
                if (phones_cursor != null) {
                    // The first non-null cursor replaces the -1 sentinel and later ones add to it,
                    // so a total of zero matches is returned as 0.
                    if (retValue == -1) {
                        retValue = phones_cursor.getCount();
                    } else {
                        retValue += phones_cursor.getCount();
                    }
                    phones_cursor.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retValue;

    }

    /**
     * Counts data rows, not distinct contacts, whose number matches the pattern; -1 on a null
     * cursor or an exception.
     */
    public static int countContactsByPhone(Context context, long phone) {
        int retValue = -1;

        try {

            String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE '" + StringUtils.buildPrefixPattern(phone) + "' ESCAPE '\\'";
            final Cursor phones_cursor
                    = MAMContentResolverManagement.query(
                    context.getContentResolver(),
                    ContactsContract.Data.CONTENT_URI,
                    new String[] {
                            ContactsContract.Data.CONTACT_ID
                    },
                    selection,
                    null,
                    null, null);

            if(phones_cursor != null) {
                retValue = phones_cursor.getCount();
                phones_cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retValue;
    }

    /**
     * Gives a label only for a finished import: status and result both non-blank and status other
     * than "Processing". Result "SUCCESS" or "FAILURE" picks its string; any other result,
     * lowercase ones included, gives "".
     */
    public static String getImportStatusText(Context context, String status, String result) {

        String importLabel = "";

        if (!StringUtils.isBlankOrNull(status) && !StringUtils.isBlankOrNull(result) && !status.equals("Processing")) {
            switch (result) {
                case "SUCCESS":
                    importLabel = context.getString(2131821383);
                    break;
                case "FAILURE":
                    importLabel =  context.getString(2131821382);
                    break;
            }
        }
        return importLabel;
    }

    /**
     * Blank and unrecognized statuses share the same fallback string.
     */
    public static String getProcessingStatusLabel(Context context, String status) {
        if (StringUtils.isBlankOrNull(status)) return context.getString(2131821388);
        switch (status) {
            case "Processed":
                return context.getString(2131821384);
            case "Processing":
                return context.getString(2131821386);
            default:
                return context.getString(2131821388);
        }
    }

    /**
     * The description is returned only while status equals "Processing", as is, null included.
     */
    public static String getProcessingDetail(String status, String description) {
        if (StringUtils.isBlankOrNull(status)) return "";
        if (status.equals("Processing")) return description;
        return "";
    }

    /**
     * Once status is non-blank, source must be non-null, since a string switch on null throws
     * NullPointerException; unknown sources give "".
     */
    public static String getSourceLabel(Context context, String status, String source) {
        if (StringUtils.isBlankOrNull(status)) return "";

        switch (source) {
            case "Machine":
                return context.getString(2131821389);
            case "Operator":
                return context.getString(2131821390);
            default:
                return "";
        }
    }

    /**
     * Joins the source label, a space and the status text. With an unknown source the result
     * starts with the space, and a status other than "Processed" or "Processing" leaves just the
     * label and a trailing space.
     */
    public static String getStatusDescription(Context context, String status, String source) {
        if (StringUtils.isBlankOrNull(status) || StringUtils.isBlankOrNull(source)) return "";

        StringBuilder text = new StringBuilder();

        text.append(getSourceLabel(context, status, source)).append(" ");

        switch (status) {
            case "Processed":
                text.append(context.getString(2131821385));
                break;
            case "Processing":
                text.append(context.getString(2131821387));
                break;
        }

        return text.toString();
    }

    /**
     * Matches raw contacts whose DATA1 equals the key from StringUtils.buildContactKey. Exactly
     * one row returns its raw contact id; zero rows or a null cursor return -1. Two or more rows
     * count as duplicates: each is deleted and -1 is returned.
     */
    public static long findRawContactIdByValue(Context context, long phone, long companyId) {
        String selection = ContactsContract.Data.DATA1 + " = " + "'" + StringUtils.buildContactKey(phone, companyId) + "'";
        final Cursor cursor = MAMContentResolverManagement.query(
                context.getContentResolver(),
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID
                },
                selection,
                null,
                null, null);

        if (cursor == null) {
            return -1;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return -1;
        }
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            long retValue = cursor.getLong(0);
            cursor.close();
            return retValue;
        } else if (cursor.moveToFirst()) {

            do {
                long rawContactId = cursor.getLong(0);
                //Delete the raw contact
                deleteRawContact(context, rawContactId);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return -1;
    }
}

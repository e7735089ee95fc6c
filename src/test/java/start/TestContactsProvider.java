/*
 * Serves ContactsContract URIs from an in-memory SQLite database, so the app's contact code can
 * read and write an address book under Robolectric. install registers the provider under the
 * contacts authority. add then writes a raw contact, followed by its name and phone data rows,
 * through the ContentResolver. That order matters because insert copies the raw contact's
 * contact_id onto each data row. Each URI is mapped to a table by its first path segment, and an
 * id segment becomes an extra condition.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import org.robolectric.Robolectric;

/**
 * The phone's address book for tests: ContactsContract's groups, raw contacts, data and contacts
 * over one in-memory SQLite database, as much of the real provider as the app's services use.
 * A raw contact is its own aggregate (contact_id = _id).
 */
public class TestContactsProvider extends ContentProvider {
    /**
     * Created anew in onCreate, so each installation starts with empty tables.
     */
    private SQLiteDatabase db;

    /** Registers the provider under ContactsContract.AUTHORITY. */
    static TestContactsProvider install() {
        return Robolectric.setupContentProvider(TestContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with that name and phone number, as the phone's own contacts app does. */
    static void add(String name, String phone) {
        android.content.ContentResolver resolver = androidx.test.core.app.ApplicationProvider.getApplicationContext().getContentResolver();
        ContentValues account = new ContentValues();
        // The raw contact is inserted first so that its returned id can be put on each data row.
        account.put(ContactsContract.RawContacts.ACCOUNT_TYPE, "local");
        Uri raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, account);
        for (String[] row : new String[][] {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name},
                {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone}}) {
            ContentValues v = new ContentValues();
            v.put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(raw));
            v.put(ContactsContract.Data.MIMETYPE, row[0]);
            // DATA1 holds the display name in the name row and the number in the phone row.
            v.put(ContactsContract.Data.DATA1, row[1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, v);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, is_primary INTEGER, is_super_primary INTEGER, data_version INTEGER");
        // Adds the generic columns data1 through data15, onto which each ContactsContract data
        // kind maps its fields.
        for (int i = 1; i <= 15; i++) data.append(", data").append(i).append(" TEXT");
        db.execSQL(data.append(")").toString());
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT, sourceid TEXT, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT, notes TEXT, system_id TEXT, account_type TEXT, account_name TEXT, sourceid TEXT, group_visible INTEGER, should_sync INTEGER, deleted INTEGER DEFAULT 0)");
        return true;
    }

    /** The table a URI names; "contacts" is answered from raw_contacts. */
    private static String table(Uri uri) {
        // For example, a path of raw_contacts/5 names the raw_contacts table. A path starting with
        // contacts has no table of its own and reads raw_contacts.
        String t = uri.getPathSegments().get(0);
        return t.equals("contacts") ? "raw_contacts" : t;
    }

    private static String where(Uri uri, String selection) {
        // Without an id segment, the caller's selection passes through unchanged, null included.
        if (uri.getPathSegments().size() < 2) return selection;
        // For contacts/7 with the selection deleted = 0, this gives contact_id = 7 AND (deleted =
        // 0); other tables match the id on _id. The parentheses keep an OR inside the selection
        // bound to the id condition.
        String id = (uri.getPathSegments().get(0).equals("contacts") ? "contact_id" : "_id") + " = " + ContentUris.parseId(uri);
        return selection == null ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table.equals("data")) {
            // A data row gets the contact_id of its raw contact; when no raw contact has that id,
            // the value stays unset.
            try (Cursor c = db.rawQuery("SELECT contact_id FROM raw_contacts WHERE _id = ?", new String[] {values.getAsString("raw_contact_id")})) {
                if (c.moveToFirst()) values.put("contact_id", c.getLong(0));
            }
        }
        long id = db.insertOrThrow(table, null, values);
        // A new raw contact becomes its own aggregate, so its _id is also its contact_id.
        if (table.equals("raw_contacts")) db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = " + id);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String where = where(uri, selection);
        if (table(uri).equals("raw_contacts")) {
            // Data rows of the matching raw contacts are deleted first, using the same condition
            // and arguments inside a subquery, because the schema does not remove them along with
            // their raw contact.
            db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM raw_contacts" + (where == null ? "" : " WHERE " + where) + ")", args == null ? new Object[0] : args);
        }
        return db.delete(table(uri), where, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

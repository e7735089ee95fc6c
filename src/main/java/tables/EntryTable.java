/*
 * Keeps the entry table's name and columns, with static helpers that create, drop and read it.
 * Callers pass in an already open SQLiteDatabase and keep ownership of it.
 */
package tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalmenex.v2.data.model.StatusResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema of the single "entry" table of pa_sqlite.db: one row per StatusResult (id, status).
 */
public final class EntryTable {
    public static final String TABLE_NAME = "entry";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_STATUS = "status";

    private EntryTable() {
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless. An INTEGER PRIMARY KEY id is SQLite's rowid,
     * and status becomes 0 when an insert omits it.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_STATUS + " INTEGER NOT NULL DEFAULT 0)");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * Every row, in id order.
     */
    public static List<StatusResult> queryAll(SQLiteDatabase db) {
        List<StatusResult> results = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws. An empty table
        // gives an empty list.
        try (Cursor cursor = db.query(TABLE_NAME, new String[]{COLUMN_ID, COLUMN_STATUS},
                null, null, null, null, COLUMN_ID + " ASC")) {
            // Column indexes are looked up once, before the loop, rather than for every row.
            int idIndex = cursor.getColumnIndexOrThrow(COLUMN_ID);
            int statusIndex = cursor.getColumnIndexOrThrow(COLUMN_STATUS);
            while (cursor.moveToNext()) {
                results.add(new StatusResult(cursor.getInt(idIndex), cursor.getInt(statusIndex)));
            }
        }
        return results;
    }
}

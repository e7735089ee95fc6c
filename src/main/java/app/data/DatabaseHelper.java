/*
 * Manages a local SQLite file holding one entries table. The constructor names the file and schema
 * version, and onCreate and onUpgrade build the table through EntryTable. loadEntries reads all
 * rows, but only after openDatabase or getDatabase has stored a writable handle.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.data.model.StatusResult;

import java.util.List;

import tables.EntryTable;

@Instrumented
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Stays null until openDatabase or getDatabase runs, and loadEntries checks it.
     */
    SQLiteDatabase database = null;

    public DatabaseHelper(Context context) {
        super(context, "pa_sqlite.db", null, 2);
    }

    public List<StatusResult> loadEntries() {
        if (this.database == null)
            LogInstrumentation.e("DBHelper", "DB not opened!!!");
        else
            return EntryTable.queryAll(this.database);
        // Reached only when no handle is stored, so callers must expect a null list.
        return null;
    }

    public void openDatabase() {
        this.database = getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        openDatabase();
        return this.database;
    }

    public void close() {
        super.close();
    }

    public void onCreate(SQLiteDatabase db) {
        EntryTable.createTable(db);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version rise drops the table before recreating it, so stored rows are lost.
        EntryTable.dropTable(db);
        onCreate(db);
    }
}

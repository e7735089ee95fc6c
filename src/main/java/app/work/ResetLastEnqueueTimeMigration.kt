package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.callback.DatabaseCallback

/**
 * Replaces a `last_enqueue_time` of 0 with -1 on every WorkSpec.
 */
internal class ResetLastEnqueueTimeMigration : DatabaseCallback {
    /**
     * Runs on every database open. Only rows holding exactly 0 change; all other values stay as
     * they are.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }
}

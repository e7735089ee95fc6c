/*
 * Adds two non-null integer columns to workspec, trigger_content_update_delay and
 * trigger_max_content_delay. The DEFAULT -1 gives every existing row -1 in both columns.
 */
package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * A migration from version 4 to 5.
 */
internal object MigrationWorkspecContentTrigger : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` "
                    + "INTEGER NOT NULL DEFAULT -1",
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` "
                    + "INTEGER NOT NULL DEFAULT -1",
        )
    }
}

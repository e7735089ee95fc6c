/*
 * Adds the non-null run_in_foreground column to workspec; DEFAULT 0 fills 0 into all existing
 * rows.
 */
package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * A migration from version 8 to 9.
 */
internal object MigrationWorkspecForeground : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0",
        )
    }
}

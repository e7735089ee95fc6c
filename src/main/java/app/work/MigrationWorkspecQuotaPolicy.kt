/*
 * Adds the non-null integer column out_of_quota_policy to workspec, giving every existing row 0.
 */
package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * A migration from version 11 to 12.
 */
internal object MigrationWorkspecQuotaPolicy : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` "
                    + "INTEGER NOT NULL DEFAULT 0",
        )
    }
}

/*
 * Creates an index on workspec's period_start_time. IF NOT EXISTS lets the statement succeed when
 * the index is already present.
 */
package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * A migration from version 7 to 8.
 */
internal object MigrationWorkspecPeriodIndex : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "\n"
                    + "    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` "
                    + "ON `workspec`(`period_start_time`)\n    ",
        )
    }
}

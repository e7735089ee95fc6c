/*
 * Fills NULLs in two workspec columns. required_network_type becomes 0 and content_uri_triggers
 * becomes a zero-length blob, so no existing row keeps NULL there.
 */
package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * A migration from version 12 to 13.
 */
internal object MigrationWorkspecNetworkType : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "UPDATE workspec SET required_network_type = 0 "
                    + "WHERE required_network_type IS NULL ",
        )

        db.execSQL(
            "UPDATE workspec SET content_uri_triggers = x'' "
                    + "WHERE content_uri_triggers is NULL",
        )
    }
}

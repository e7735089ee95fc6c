/*
 * Lets implementers react when the database is first created; default does nothing.
 */
package app.db.callback

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {

    fun onCreate(db: SupportSQLiteDatabase) {}
}

package app.db.callback

import M2.g_2

interface DatabaseCallback {

    /**
     * Empty default, so implementers override only the hooks they need.
     */
    fun onCreate(db: g_2) {}
}

/*
 * Lists the navigation steps the directory-clearing screen triggers, on top of error dialogs and
 * window handling.
 */
package app.telnozo

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ClearDirectoryActions : ErrorDialogs, ActivityWindowHandler {
    fun showFolderSelector()

    fun showDirectorySelector()

    fun showContactsPicker(selectedDirectory: Int)
}

/*
 * The delete actions that ClearOptionDispatcher calls, one for each clear code.
 */
package app.telnozo

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ConfirmClearListener : ErrorDialogs, ActivityWindowHandler {
    fun onDeleteFolder()
    fun onDeleteGroup()
    fun onDeleteAll()
}

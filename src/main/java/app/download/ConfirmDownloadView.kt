/*
 * Contract the download presenter drives: three service start calls and an error dialog taking
 * string resource ids.
 */
package app.download

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ConfirmDownloadView : ErrorDialogs, ActivityWindowHandler {
    fun startServiceForAll()
    fun startServiceForFolder()
    fun startServiceForGroup()
    fun showErrorDialog(title: Int, message: Int)
}

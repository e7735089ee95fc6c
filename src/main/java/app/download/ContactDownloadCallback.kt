/*
 * Callback contract for a download screen covering errors, enabling the download, completion,
 * cancel and loading state.
 */
package app.download

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ContactDownloadCallback : ErrorDialogs, ActivityWindowHandler {
    fun showErrorDialog(title: Int, message: Int)
    fun setDownloadEnabled(enabled: Boolean)
    fun onDownloadComplete()
    fun onCancel()
    fun setLoading(loading: Boolean)
}

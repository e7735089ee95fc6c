package app.download

import app.api.ApiException
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

/**
 * What DownloadDirectoryPresenter reports to its screen: each request starts with
 * onDownloadComplete and ends with onRequestFinished or onRequestError.
 */
interface ClearContactsNavigator : ErrorDialogs, ActivityWindowHandler {
    fun onDownloadComplete()

    fun onRequestFinished()

    override fun onRequestError(error: ApiException)

    fun showErrorDialog(title: Int, message: Int)

    fun setLoading(loading: Boolean)

    fun setDownloadEnabled(enabled: Boolean)
}

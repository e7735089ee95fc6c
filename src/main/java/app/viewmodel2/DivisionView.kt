/*
 * Callbacks through which the division presenter shows loading, progress, content, errors and
 * retries, and reads the loading state.
 */
package app.viewmodel2

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface DivisionView : ActivityWindowHandler, ErrorDialogs {

    fun hideLoadingIndicator()

    fun clearItems()

    fun isLoading(): Boolean

    fun hideProgress()

    fun showLoading()

    fun hideEmptyView()

    fun showContent()

    fun onRetry()

}

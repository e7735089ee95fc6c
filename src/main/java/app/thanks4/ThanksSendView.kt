/*
 * Screen callbacks the presenter uses for loading states, result visibility and scrolling, with
 * error dialogs and window handling inherited.
 */
package app.thanks4

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ThanksSendView : ErrorDialogs, ActivityWindowHandler {
    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun scrollListToTop()
    fun hideSearchProgress()
    fun setResultsVisible(visible: Boolean)
    fun setLoadingIndicator(loading: Boolean)
    fun setSearchLoading(loading: Boolean)
}

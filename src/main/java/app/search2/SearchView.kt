/*
 * UI callbacks the search presenter drives: progress and loading indicators, result visibility,
 * clearing, retry, keyword display, and inherited error dialogs.
 */
package app.search2

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface SearchView : ErrorDialogs, ActivityWindowHandler {

    fun hideProgress()

    fun setLoadingVisible(visible: Boolean)

    fun setResultVisible(visible: Boolean)

    fun clearResults()

    fun showRetry()

    fun showKeyword(keyword: String)

}

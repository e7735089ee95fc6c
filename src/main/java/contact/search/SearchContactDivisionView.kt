/*
 * Screen callbacks the search presenter calls to close, stop loading and show results.
 */
package contact.search

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface SearchContactDivisionView : ErrorDialogs, ActivityWindowHandler {

    fun closeSearch()

    fun hideLoading()

    fun showResults()
}

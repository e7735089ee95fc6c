/*
 * Declares what the search presenter needs from its screen: keyboard control, the current text and
 * the search mode.
 */
package app.search

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface SearchFragmentView : ErrorDialogs, ActivityWindowHandler {

    fun showKeyboard()

    fun hideKeyboard()

    fun getSearchText(): String

    val searchMode: Int
}

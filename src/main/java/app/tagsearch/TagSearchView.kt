/*
 * Screen callbacks TagSearchPresenter calls to toggle loading and results, clear the list, resolve
 * a label from a string resource id and open a tapped contact's actions.
 */
package app.tagsearch

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact

/**
 * タグ検索画面TagSearchFragmentで使用される。
 */
interface TagSearchView : ErrorDialogs, ActivityWindowHandler {
    fun showResults()
    fun hideLoading()
    fun showLoading()
    fun onSearchFinished()
    fun showEmptyState()
    fun clearResults()
    fun getTagLabel(type: Int): String?
    fun showSearchError()
    fun showContactActions(contact: Contact, index: Int, buttonPosition: IntArray)
    fun showTagSearchPanel()
    /** Closes the screen (its back arrow). */
    fun finishView()
}

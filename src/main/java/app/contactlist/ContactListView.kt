/*
 * Contract the contact list presenter drives: loading state, clearing and empty-view handling,
 * scroll reset, refresh toggling and the contact menu.
 */
package app.contactlist

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact

interface ContactListView : ErrorDialogs, ActivityWindowHandler {
    fun showLoading()
    fun hideLoading()
    fun showMessage(messageResId: Int)
    fun hideEmptyView()
    fun resetScroll()
    fun isListEmpty(): Boolean
    fun isLoading(): Boolean
    fun clearList()
    fun setRefreshEnabled(enabled: Boolean)
    fun showContactMenu(contact: Contact, position: Int, itemPosition: IntArray?)
}

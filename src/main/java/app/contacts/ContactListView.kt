/*
 * Callbacks the presenter uses to drive the screen: loading and refresh indicators, empty and
 * error states, showing or appending pages, the contact menu and scrolling; isLoading lets the
 * presenter skip overlapping refreshes.
 */
package app.contacts

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse

interface ContactListView: ErrorDialogs, ActivityWindowHandler {
    fun showContactList(contacts: PaContactListResponse?)
    fun showEmptyState()
    fun hideLoading()
    fun showLoading()
    fun showErrorMessageRes(errorStringRes: Int)
    fun stopRefreshing()
    fun showContactMenu(contactDetails: Contact, extensionCount: Int, position: IntArray?)
    fun scrollToTop()
    fun hideErrorState()
    fun isLoading(): Boolean
    fun appendContactPage(contacts: PaContactListResponse?)
}

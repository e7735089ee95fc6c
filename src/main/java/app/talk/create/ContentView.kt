/*
 * Declares what a screen listing contacts accepts from its controller: adding, updating and
 * removing contacts, tracking selection, switching edit, search and selectable modes, showing
 * counts, messages and progress, and opening a FenneVan or group creation with chosen contact ids.
 * It also takes on the ErrorDialogs and ActivityWindowHandler contracts.
 */
package app.talk.create

import app.talk.FenneVan
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact

interface ContentView : ErrorDialogs, ActivityWindowHandler {
    fun hideProgress()
    fun addContact(contact: Contact)
    fun updateContact(contact: Contact)
    fun clearContacts()
    fun removeContacts(contactIds: List<Long>)
    fun showMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun showCount(count: Int)
    fun openFenneVan(fenneVan: FenneVan)
    fun onNextClick()
    fun setSearchEnabled(value: Boolean)
    fun setSelectAll(value: Boolean)
    fun setEditMode(editMode: Boolean)
    fun showEmptyView()
    /**
     * Overload of showMessage taking a string resource id instead of text.
     */
    fun showMessage(messageResId: Int)
    fun showProgress()
    fun showSearchQuery(query: String)
    fun showMaxParticipantError()
    fun showInvalidContactError()
    fun addSelected(contact: Contact)
    fun removeSelected(contact: Contact)
    fun updateSelection()
    fun openGroupCreate(contactIds: List<Long>)
    fun notifyParticipantsAdded()
    fun setInputEnabled(enabled: Boolean)
    fun setEditable(editable: Boolean)
    fun setSelectableMode(selectable: Boolean)
    fun closeDialog()
}

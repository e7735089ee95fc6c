/*
 * Screen operations that the contact list presenter drives: loading, empty, error and content
 * states, location display, and navigation, plus error dialogs and window handling inherited from
 * its parents.
 */
package app.division.contacts

import androidx.annotation.StringRes
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact

interface DivisionContactListView : ErrorDialogs, ActivityWindowHandler {

    /**
     * Read by loadNextPage; while it is true, no further page is requested.
     */
    val isAtBottom: Boolean

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun showError()

    fun showContactLocation(contact: Contact, index: Int, buttonPosition: IntArray)

    fun showFloorError(@StringRes messageRes: Int)

    fun openAddContact()

    fun onLoaded()

    fun showContent()

    fun clearList()

    fun onSelectButtonClicked()
}

/*
 * Callbacks SearchPresenter uses to drive the screen: progress, errors, folder names from string
 * resources, the contact menu, result resets and the current search text.
 */
package contact.search2

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact

interface SearchView
    : ErrorDialogs, ActivityWindowHandler {

    fun showProgress()

    fun hideProgress()

    fun showLocationPicker()

    fun getFolderName(getStringResId: Int): String

    fun showLocationUnavailable()

    fun showContactMenu(contact: Contact, position: Int, buttons: IntArray)

    val searchText: String?

    fun resetResults()

    fun showSearchResults()
}

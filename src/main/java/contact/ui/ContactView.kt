/*
 * Declares the screen operations ContactPresenter drives: navigation targets, list versus empty
 * state, sort display, error dialogs and string lookup for labels. It also inherits ErrorDialogs
 * and ActivityWindowHandler.
 */
package contact.ui

import android.content.DialogInterface
import app.api.ApiException
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface ContactView
    : ErrorDialogs, ActivityWindowHandler {
    fun showAbout()
    fun showAddContact()
    fun showContacts()
    fun showDeleteDialog()
    fun showEmptyView()
    fun showFilter()
    fun showHelp()
    fun showImport()
    fun showLogout()
    fun showSettings()
    fun showSync()
    fun refreshList()
    fun showSortMenu()
    // ContactPresenter passes these flags positionally, so reordering the parameters silently
    // changes which controls each sort type enables.
    fun applySortState(
        sortMenu: Boolean,
        sortMlg: Boolean,
        sortToday: Boolean,
        sortDept: Boolean,
        sortName: Boolean,
        sortDgmc: Boolean,
        sortArcloc: Boolean,
        sort: Int
    )
    fun getStringById(id: Int): String
    fun showNetworkError(error: ApiException, onClickListener: DialogInterface.OnClickListener)
    fun showError(error: ApiException, onClickListener: DialogInterface.OnClickListener)

    fun setItemChecked(checked: Boolean)

    fun showSortResult(enabled: Boolean, sortState: Int)
}

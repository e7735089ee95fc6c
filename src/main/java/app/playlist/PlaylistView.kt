/*
 * Declares what a presenter can ask of the screen: loading and empty states, showing and updating
 * items, item menus, checked and selected state, editing, scrolling, titles and messages. Because
 * it extends the error-dialog and window-handling contracts, any implementation must supply those
 * members as well.
 */
package app.playlist

import app.data.DataItem
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact

/**
 * MVP view contract of the list screen.
 */
interface PlaylistView : ErrorDialogs, ActivityWindowHandler {
    fun showLoading()
    fun hideLoading()
    fun showItems(selectedItemId: String?, firstIds: List<String>, secondIds: List<String>, thirdIds: List<String>)
    fun updateItem(item: Contact)

    fun showItemMenu(item: Contact, position: Int, location: IntArray)
    /**
     * Lets the presenter read back the items the view currently holds.
     */
    fun getItems(): List<Contact>
    fun setItemChecked(checked: Boolean, item: Contact)

    fun setEnabled(enabled: Boolean)
    fun setDuration(durationMs: Long)
    /**
     * Both formatters return text to the caller rather than displaying it.
     */
    fun formatCount(count: Int): String
    fun formatRange(first: Int, last: Int): String

    fun showDataItem(item: DataItem)
    fun updateDataItem(item: DataItem)
    fun showEmpty()
    fun hideEmpty()
    fun refreshList()
    fun close()
    fun showSaved()
    fun scrollToTop()
    fun clearSelection()
    fun setButtonsEnabled(first: Boolean, second: Boolean)
    fun showMessage(messageResId: Int)
    fun setSelectedCount(count: Int)
    fun startEditing()
    fun stopEditing()
    fun reload()
    fun scrollToPosition(position: Int)
    /**
     * Query paired with startEditing, stopEditing and setEditMode.
     */
    fun isEditing(): Boolean
    fun setEditMode(enabled: Boolean)
    fun showEmptyMessage()
    fun setTitle(title: String)
    fun resetView()
    fun removeItemAt(position: Int)
}

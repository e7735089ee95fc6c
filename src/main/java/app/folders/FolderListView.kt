/*
 * Lists the display operations the folder list presenter calls back into, adding progress,
 * selection, refresh and dialog control to inherited error and window handling.
 */
package app.folders

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface FolderListView : ErrorDialogs, ActivityWindowHandler {
    fun setSelectable(selectable: Boolean)
    fun setCountLabel(count: Int)
    fun isLoadingVisible(): Boolean
    fun hideProgress()
    fun showProgress()
    fun setListRefreshing(refreshing: Boolean)
    fun clearFolders()
    fun setMoveDialogVisible(visible: Boolean)
    fun showContent()
}

/*
 * Declares the calls a folder list screen makes into its presenter: lifecycle, paged loading, back
 * handling, renaming, opening folders and busy state.
 */
package app.folders

import com.dalmenex.v2.data.model.Folders

interface FolderListPresenter {
    fun onShown()
    fun onPullToRefresh()
    fun onDestroy()
    fun loadInitial()
    fun loadNextPage()
    fun reloadFromStart()
    fun onHidden()
    fun onBackPressed(): Boolean
    fun renameFolder(folders: Folders)
    fun openFolder(folders: Folders, count: Int)
    fun setBusy(busy: Boolean)
    fun onEmptyError()
}

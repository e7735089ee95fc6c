/*
 * Folder screen calls restoreSelection after view setup and dispose on teardown.
 */
package app.download

interface FolderSelectionPresenter
{
    fun restoreSelection(folderType: Int, restore: Boolean)
    fun dispose()
}

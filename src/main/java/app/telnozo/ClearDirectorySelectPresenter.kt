/*
 * Maps a directory type to the next step: 0 opens the confirm dialog directly, 1 or 2 opens folder
 * selection, 3 opens the directory dialog, and any other value does nothing.
 */
package app.telnozo

class ClearDirectorySelectPresenter(private val clearDirectorySelectView: ClearDirectoryActions) {

    fun handleMenuAction(menuItemId: Int) {
        when (menuItemId) {
            0 -> clearDirectorySelectView.showContactsPicker(0)
            1, 2 -> clearDirectorySelectView.showFolderSelector()
            3 -> clearDirectorySelectView.showDirectorySelector()
            else -> {}
        }
    }
}

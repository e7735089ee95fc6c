package app.group

import app.selection.SelectionListener

class SelectionCallback(private val fragment: ConversationFragment) : SelectionListener {
    override fun onSelectionCleared() {
        fragment.refreshUi()
    }

    /**
     * The listener is notified first, then the fragment handles the item, and the UI refreshes
     * last so it reflects both.
     */
    override fun onItemSelected(folderId: Long, type: String) {
        fragment.typeSelectedListener?.onSelected(type)
        fragment.handleItemSelected(folderId, type)
        fragment.refreshUi()
    }
}

/**
 * Screen whose list selection SelectionCallback reports: the listener hears the type first, then
 * the screen keeps the chosen folder and redraws.
 */
class ConversationFragment : app.base.BaseFragment() {

    var typeSelectedListener: TypeSelectedListener? = null

    var selectedFolderId: Long = 0
        private set

    var selectedType: String? = null
        private set

    fun handleItemSelected(folderId: Long, type: String) {
        selectedFolderId = folderId
        selectedType = type
    }

    fun refreshUi() {
        view?.invalidate()
    }
}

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

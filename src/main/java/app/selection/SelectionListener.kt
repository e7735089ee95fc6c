package app.selection

/**
 * Selection of a folder (id and type) in a list, or its clearing.
 */
interface SelectionListener {
    fun onSelectionCleared()

    fun onItemSelected(folderId: Long, type: String)
}

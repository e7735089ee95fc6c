package app.passcode.callbacks

/**
 * Events of a folder's contact list: a page load ended (status 3 = success), or a row's check
 * changed. Row checks are ignored unless the receiver overrides onSelectionChanged.
 */
interface ContactDirectorCallback {
    fun onLoadFinished(startIndex: Int, primary: Boolean, status: Int)

    fun onSelectionChanged(position: Int, checked: Boolean, viewMode: Int) {
    }
}

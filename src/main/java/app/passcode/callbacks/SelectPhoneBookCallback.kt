package app.passcode.callbacks

/**
 * Receives the phone book (folder id, folder type and name) picked in the phone-book picker.
 */
fun interface SelectPhoneBookCallback {
    fun onPhoneBookSelected(folderId: Long, folderType: Int, folderName: String?)
}

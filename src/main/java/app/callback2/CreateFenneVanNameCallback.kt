package app.callback2

/**
 * Receives the name typed in FenneVanTitleDialogFragment when no room exists yet (group room
 * creation).
 */
interface CreateFenneVanNameCallback {

    fun onNameSubmitted(name: String)
}

package app.callback2

import app.api.ApiException

/**
 * The room screen's side of the room menu and of the rename dialog.
 */
interface TalkMenuCallback {

    fun onTitleChanged(title: String?)

    fun onApiError(error: ApiException)

    /** The room menu's favourite toggle was accepted by the server; the next menu starts from it. */
    fun onFavoriteChanged(favorite: Boolean) {}
}

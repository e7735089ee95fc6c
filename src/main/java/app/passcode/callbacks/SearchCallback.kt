package app.passcode.callbacks

/**
 * A search page that the search box of app.search.SearchPresenter feeds: called with the trimmed
 * word after the user stops typing.
 */
interface SearchCallback {
    fun onSearchWordChanged(searchWord: String)
}

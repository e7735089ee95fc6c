/*
 * Presenter contract for search: a text watcher for input, paged search calls, and subscribe and
 * destroy lifecycle hooks.
 */
package app.search2

import android.text.TextWatcher

interface SearchPresenter {

    val textWatcher: TextWatcher

    fun search(searchData: String, resetPage: Boolean)

    fun searchFromStart(searchData: String)

    fun loadNextPage(searchData: String)

    fun subscribe()

    fun onDestroy()

}

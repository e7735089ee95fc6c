/*
 * Actions the search screen asks of its presenter: loading, searching, paging and subscription
 * cleanup.
 */
package app.thanks4

import io.reactivex.disposables.Disposable

interface ThanksSearchPresenter {
    fun loadInitialList()
    fun search(searchName: String)
    fun loadMore()
    fun clearDisposables()
    fun addDisposable(disposable: Disposable)
}

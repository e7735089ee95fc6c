/*
 * Lets callers collect Disposables and release them all at once with clear.
 */
package search.input

import io.reactivex.disposables.Disposable

interface DisposableManager {

    fun clear()

    fun add(disposable: Disposable)

}

/*
 * Implements DisposableManager by delegating to one CompositeDisposable. clear disposes everything
 * added so far, and later adds still work.
 */
package search.input

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

class CompositeDisposableManager : DisposableManager {

    private val disposables = CompositeDisposable()

    override fun clear() {
        disposables.clear()
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }
}

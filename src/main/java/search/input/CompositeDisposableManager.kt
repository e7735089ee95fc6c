package search.input

import disposables.b_2

/**
 * Every added item goes into one shared container, and clear() acts on that same container.
 */
class CompositeDisposableManager : DisposableManager {

    private val disposables = qb.a_2()

    override fun clear() {
        disposables.e()
    }

    override fun add(disposable: b_2) {
        disposables.c(disposable)
    }
}

package search.input

import disposables.b_2

/**
 * Collects subscriptions so they can all be released together through clear().
 */
interface DisposableManager {

    fun clear()

    fun add(disposable: b_2)

}

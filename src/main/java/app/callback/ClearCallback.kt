package app.callback

/**
 * Reports the outcome of a clear screen to the screen that opened it.
 */
interface ClearCallback {

    fun onClearResult(result: Boolean)
}

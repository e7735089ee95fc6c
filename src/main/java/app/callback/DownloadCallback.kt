package app.callback

/**
 * Reports the outcome of a download screen to the screen that opened it.
 */
interface DownloadCallback {

    fun onResult(result: Boolean)
}

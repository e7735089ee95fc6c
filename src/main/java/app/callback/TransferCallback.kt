/*
 * Receives the lifecycle events of one transfer, from its start through progress to completion,
 * failure or cancellation.
 */
package app.callback

import app.api.ApiException

interface TransferCallback {

    fun onStart()

    fun onDone()

    fun onProgress(progress: Int)

    fun onFailure(apiException: ApiException, deleteOnDrop: Boolean)

    fun onBytesReceived(bytes: Long)

    fun onCancel()

}

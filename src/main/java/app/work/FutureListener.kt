package app.work

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Runs when [future] completes and resumes [continuation] with its value or its failure; a
 * cancelled future cancels the continuation.
 */
internal class FutureListener<T>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resume(WorkerWrapperUtils.getFromFuture(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(WorkerWrapperUtils.getExecutionCause(e))
        }
    }
}

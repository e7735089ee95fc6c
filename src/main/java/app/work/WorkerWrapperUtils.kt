package app.work

import androidx.work.DirectExecutor
import androidx.work.ListenableWorker
import androidx.work.Logger
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helpers for waiting on the futures of workers.
 */
internal object WorkerWrapperUtils {

    val TAG: String = Logger.tagWithPrefix("WorkerWrapper")

    /**
     * Suspends until [future] completes and returns its value. When the coroutine is cancelled,
     * [worker] is stopped if the cause carries a stop reason, and [future] is cancelled.
     * @throws Throwable the cause of an [ExecutionException] thrown by the [Future].
     */
    suspend fun <T> awaitWork(future: ListenableFuture<T>, worker: ListenableWorker): T {
        // An already finished future is read at once, with no listener or cancellation handler
        // attached.
        if (!future.isDone) {
            return suspendCancellableCoroutine { continuation ->
                future.addListener(FutureListener<T>(future, continuation), DirectExecutor.INSTANCE)
                // The worker is stopped only when the cause is a CancellationCause carrying a stop
                // reason. A null or any other cause just cancels the future.
                continuation.invokeOnCancellation { cause ->
                    when (cause) {
                        null -> {}
                        is CancellationCause -> worker.stop(cause.stopReason)
                    }
                    // Passing false lets a task that is already running finish instead of being
                    // interrupted.
                    future.cancel(false)
                }
            }
        } else {
            try {
                return getUninterruptibly(future)
            } catch (e: ExecutionException) {
                throw unwrapCause(e)
            }
        }
    }

    /**
     * @return the value from the [Future], waiting through interrupts.
     */
    fun <T> getFromFuture(future: Future<T>): T {
        return getUninterruptibly(future)
    }

    /**
     * @return the non-null cause of [e].
     */
    fun getExecutionCause(e: ExecutionException): Throwable {
        return unwrapCause(e)
    }

    /**
     * Waits for the [Future], retrying when interrupted and restoring the interrupt flag
     * afterwards.
     * @return the value from the [Future].
     */
    private fun <T> getUninterruptibly(future: Future<T>): T {
        // An interrupt during get() is swallowed and the wait is retried. The flag is set again
        // once the wait ends, whether it returns or throws.
        var didIterrupt = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    didIterrupt = true
                }
            }
        } finally {
            if (didIterrupt) {
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun unwrapCause(e: ExecutionException): Throwable {
        val throwable = e.cause
        // Throws NullPointerException if the ExecutionException has no cause.
        return throwable!!
    }
}

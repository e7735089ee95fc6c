/*
 * Bridges an Android OutcomeReceiver callback into a suspended coroutine: whichever of onResult or
 * onError first flips the inherited flag from false to true resumes the continuation, and any
 * later callback is ignored.
 */
package app.outcome

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// The inherited flag records whether an outcome has already been delivered
internal class ContinuationOutcomeReceiver<R, E: Throwable>(private val continuation: Continuation<R>): AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // A continuation may be resumed only once, so this compare-and-set lets exactly one
        // outcome through.
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString() = StringBuilder()
        .append("ContinuationOutcomeReceiver")
        .append("(outcomeReceived = ${get()})")
        .toString()
}

/*
 * Adapts a coroutine continuation into an OutcomeReceiver, passed through
 * OutcomeReceiverWrapper.wrap.
 */
package app.outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

fun <R, E: Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    OutcomeReceiverWrapper.wrap(ContinuationOutcomeReceiver<R, E>(this))

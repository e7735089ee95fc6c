package app.outcome

import android.os.OutcomeReceiver

/** Hands a receiver out as the platform's [OutcomeReceiver] type. */
internal object OutcomeReceiverWrapper {
    fun <R, E : Throwable> wrap(receiver: OutcomeReceiver<R, E>): OutcomeReceiver<R, E> = receiver
}

package work.scheduler

import V2.I_2
import W2.K
import W2.y_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class DelayedTaskScheduler @JvmOverloads constructor(
    private val scheduler: I_2,
    private val launcher: K,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    /**
     * Keeps each token's runnable so cancel can hand the same instance back to the scheduler.
     */
    private val pending = LinkedHashMap<y_2, Runnable>()

    fun schedule(token: y_2) {
        val runnable = Runnable { dispatch(token) }

        synchronized(lock) {
            pending[token] = runnable
        }

        // Posted outside the lock; only the map access is guarded.
        scheduler.b(delayMillis, runnable)

    }

    fun cancel(token: y_2) {
        val runnable = synchronized(lock) {
            pending.remove(token)
        }

        if (runnable != null) {
            scheduler.a(runnable)
        }
    }

    private fun dispatch(token: y_2) {
        launcher.e(
            token,
            3,
        )
    }
}

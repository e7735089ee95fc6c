package work.scheduler

import androidx.work.RunnableScheduler
import androidx.work.impl.WorkLauncher
import androidx.work.impl.StartStopToken
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class DelayedTaskScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    /**
     * Keeps each token's runnable so cancel can hand the same instance back to the scheduler.
     */
    private val pending = LinkedHashMap<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { dispatch(token) }

        synchronized(lock) {
            pending[token] = runnable
        }

        // Posted outside the lock; only the map access is guarded.
        scheduler.scheduleWithDelay(delayMillis, runnable)

    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pending.remove(token)
        }

        if (runnable != null) {
            scheduler.cancel(runnable)
        }
    }

    private fun dispatch(token: StartStopToken) {
        launcher.stopWorkWithReason(
            token,
            3,
        )
    }
}

/*
 * Tracks whether fully drawn has been reported and guards all of that state with one lock.
 * reportRunnable reports only when no reporters are pending. markFullyDrawn sets the flag, then
 * runs and drops the registered callbacks.
 */
package d

import java.util.concurrent.Executor

public class FullyDrawnReporter public constructor(
  private val executor: Executor,
  private val reportFullyDrawn: () -> Unit,
) {
  private val lock: Any = Any()

  private var reportPending: Boolean = false

  private var pendingCount: Int = 0

  private var fullyDrawnReported: Boolean = false

  // Reports once no reporters are pending and nothing has been reported yet.
  private val reportRunnable: Runnable = Runnable {
    synchronized(lock) {
      reportPending = false
      if (pendingCount == 0 && !fullyDrawnReported) {
        reportFullyDrawn()
        // Runs while lock is held. This works because JVM monitors are reentrant, so
        // markFullyDrawn can take the same lock again.
        markFullyDrawn()
      }
    }
  }

  private val callbacks: MutableList<() -> Unit> = mutableListOf()

  public fun isFullyDrawnReported(): Boolean {
    synchronized(lock) {
      return fullyDrawnReported
    }
  }

  public fun markFullyDrawn(): Unit {
    synchronized(lock) {
      fullyDrawnReported = true
      callbacks.forEach { it() }
      // Clearing the list means each callback runs at most once.
      callbacks.clear()
    }
  }
}

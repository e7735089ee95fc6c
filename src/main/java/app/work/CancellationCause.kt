package app.work

import java.util.concurrent.CancellationException

/**
 * Cancels the wait on a worker's future and says why the worker is stopped.
 */
internal class CancellationCause(val stopReason: Int) : CancellationException()

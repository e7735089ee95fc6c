package random

import java.util.Random

/** Keeps a separate java.util.Random for each thread. */
class ThreadRandom : DelegatingRandom() {
    /**
     * Each thread gets its own Random on first get; none is shared.
     */
    private val threadRandom = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override fun currentRandom(): Random = threadRandom.get()
}

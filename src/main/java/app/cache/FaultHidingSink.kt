package app.cache

import Ic.H_2
import Ic.K
import Ic.e_2
import java.io.IOException

/**
 * Reports IOExceptions from the delegate through onError instead of throwing them; after the first
 * failure, writes no longer reach the delegate.
 */
internal class FaultHidingSink(
    private val delegate: H_2,
    private val onError: (IOException) -> Unit,
) : H_2 {

    private var hasErrored = false

    override fun u1(source: e_2, byteCount: Long) {
        if (hasErrored) {
            // Once the delegate has failed, further writes are discarded.
            source.q(byteCount)
            return
        }
        try {
            delegate.u1(source, byteCount)
        } catch (e: IOException) {
            // Set before onError runs, so later writes are dropped even if onError throws.
            hasErrored = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            hasErrored = true
            onError(e)
        }
    }

    override fun timeout(): K {
        return delegate.timeout()
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            hasErrored = true
            onError(e)
        }
    }
}

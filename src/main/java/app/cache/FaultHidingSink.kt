package app.cache

import okio.Sink
import okio.Timeout
import okio.Buffer
import java.io.IOException

/**
 * Reports IOExceptions from the delegate through onError instead of throwing them; after the first
 * failure, writes no longer reach the delegate.
 */
internal class FaultHidingSink(
    private val delegate: Sink,
    private val onError: (IOException) -> Unit,
) : Sink {

    private var hasErrored = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrored) {
            // Once the delegate has failed, further writes are discarded.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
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

    override fun timeout(): Timeout {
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

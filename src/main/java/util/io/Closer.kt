/*
 * Closes a resource after a body has run; a failure on close is attached to the body's exception
 * as suppressed instead of replacing it.
 */
package util.io

object Closer {
    fun closeSuppressed(closeable: AutoCloseable?, e: Throwable?) {
        if (closeable == null) return
        if (e == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
        }
    }
}

/*
 * Closes a possibly null Closeable, keeping a pending exception primary by attaching any close
 * failure to it as suppressed.
 */
package util

import java.io.Closeable

internal fun Closeable?.closeFinally(e: Throwable?) = when {
    this == null -> {}
    e == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            e.addSuppressed(closeException)
        }
}

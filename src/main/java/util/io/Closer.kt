package util.io


object Closer {
    /**
     * Without e, close failures propagate; with e, they are added to e as suppressed instead of
     * being thrown.
     */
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

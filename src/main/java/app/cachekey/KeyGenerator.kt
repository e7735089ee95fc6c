package app.cachekey

import imageload.RequestContext

interface KeyGenerator<in T> {
    /**
     * Returns null when this generator cannot build a key for the input.
     */
    fun createKey(key: T, context: RequestContext): String?
}

/*
 * Maps an input and request options to a cache key, or null.
 */
package app.cachekey

import coil3.request.Options as RequestContext

interface KeyGenerator<in T> {
    fun createKey(key: T, context: RequestContext): String?
}

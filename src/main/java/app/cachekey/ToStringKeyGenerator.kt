/*
 * Uses the URI's string form as its cache key and ignores the request options.
 */
package app.cachekey

import coil3.Uri as ResourceId
import coil3.request.Options as RequestContext

class ToStringKeyGenerator : KeyGenerator<ResourceId> {
    override fun createKey(key: ResourceId, context: RequestContext): String? {
        return key.toString()
    }
}

package app.cachekey

import app.image2.ResourceId
import imageload.RequestContext

class ToStringKeyGenerator : KeyGenerator<ResourceId> {
    override fun createKey(key: ResourceId, context: RequestContext): String? {
        // Never returns null, so every id gets a key from its string form.
        return key.toString()
    }
}

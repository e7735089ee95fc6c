/*
 * Builds a cache key for a resource by appending a loaded data id to it, and returns null when the
 * resource or request fails its checks or the resource has no name.
 */
package app.cachekey

import app.image.ResourceChecks
import app.image2.ResourceId
import app.image2.ResourceName
import imageload.RequestChecks
import imageload.RequestContext
import filesystem.CoroutineSupport

class DataIdKeyGenerator : KeyGenerator<ResourceId> {

    override fun createKey(key: ResourceId, context: RequestContext): String? {
        if (!ResourceChecks.isValid(key) ||
            !RequestChecks.isAllowed(context)
        ) {
            return null
        }

        return ResourceName.nameOf(key)?.let { name ->
            val dataKey = CoroutineSupport.keyFor(name)
            val dataId = context.loader.load(dataKey).blockingGet()

            "$key-$dataId"
        }
    }
}

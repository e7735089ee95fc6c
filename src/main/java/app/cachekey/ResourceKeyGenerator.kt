/*
 * Keys android.resource URIs by appending the formatted resource configuration, so keys differ
 * across configurations; any other scheme yields null.
 */
package app.cachekey

import app.image.FormatUtils
import app.image2.ResourceId
import imageload.RequestContext

class ResourceKeyGenerator : KeyGenerator<ResourceId> {
    override fun createKey(key: ResourceId, context: RequestContext): String? {
        return if (key.scheme == "android.resource") {
            val conf = FormatUtils.formatConfiguration(
                context.context.resources.configuration
            )
            "$key:$conf"
        } else {
            null
        }
    }
}

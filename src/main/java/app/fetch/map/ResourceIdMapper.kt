package app.fetch.map

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import coil3.Uri as ResourceId
import coil3.toUri
import coil3.request.Options as RequestContext

class ResourceIdMapper : Mapper<Any, ResourceId?> {
    /**
     * A non-Number throws ClassCastException; toInt truncates, so 2.9 maps to id 2.
     */
    override fun map(value: Any, requestContext: RequestContext) = toResourceUri(
        resourceId = (value as Number).toInt(),
        requestContext = requestContext
    )

    /**
     * Construct a URI from an Android resource id.
     *
     * Returns null if the given ID does not exist.
     */
    fun toResourceUri(resourceId: Int, requestContext: RequestContext): ResourceId? {
        // Checking the id first yields null here instead of a URI that names a missing resource.
        if (!requestContext.context.isResourceValid(resourceId)) return null
        val scheme = ContentResolver.SCHEME_ANDROID_RESOURCE
        val authority = requestContext.context.packageName
        return "$scheme://$authority/$resourceId".toUri()
    }


    /**
     * Return true if the [resourceId] is valid otherwise return false.
     */
    private fun Context.isResourceValid(resourceId: Int): Boolean {
        val entryName: String? =
            try {
                // Only NotFoundException is caught; any other exception propagates to the caller.
                resources.getResourceEntryName(resourceId)
            } catch (_: Resources.NotFoundException) {
                null
            }
        return entryName != null
    }
}

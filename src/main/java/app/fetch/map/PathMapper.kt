/*
 * Turns an okio Path, imported under the name CoroutineSupport, into a Coil Uri with the file
 * scheme.
 */
package app.fetch.map

import okio.Path as CoroutineSupport
import coil3.Uri as ResourceId
import coil3.Uri
import coil3.request.Options as RequestContext

class PathMapper : Mapper<CoroutineSupport, ResourceId> {
    override fun map(value: CoroutineSupport, requestContext: RequestContext): ResourceId {
        // The path text comes from the Path's toString output.
        return Uri(scheme = "file", path = value.toString())
    }
}

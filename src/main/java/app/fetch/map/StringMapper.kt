/*
 * Parses any string into a Coil Uri with Coil's toUri, without checking its scheme here.
 */
package app.fetch.map

import coil3.Uri as ResourceId
import coil3.toUri
import coil3.request.Options as RequestContext

class StringMapper : Mapper<String, ResourceId> {
    override fun map(value: String, requestContext: RequestContext) =
        value.toUri()
}

/*
 * Converts an Android platform Uri into Coil's own Uri type through Coil's toCoilUri extension.
 */
package app.fetch.map

import android.net.Uri
import coil3.Uri as ResourceId
import coil3.toCoilUri
import coil3.request.Options as RequestContext

class UriMapper : Mapper<Uri, ResourceId> {
    override fun map(value: Uri, requestContext: RequestContext): ResourceId {
        return value.toCoilUri()
    }
}

package app.fetch.map

import android.net.Uri
import app.image2.ResourceId
import app.image2.TabMenuItem
import imageload.RequestContext

class UriMapper : Mapper<Uri, ResourceId> {
    /**
     * Delegates entirely to TabMenuItem.fromUri; this mapper performs no scheme checks.
     */
    override fun map(value: Uri, requestContext: RequestContext): ResourceId {
        return TabMenuItem.fromUri(value)
    }
}

package app.fetch.map

import filesystem.CoroutineSupport
import app.image2.ResourceId
import app.image2.ResourceName
import imageload.RequestContext

class PathMapper : Mapper<CoroutineSupport, ResourceId> {
    override fun map(value: CoroutineSupport, requestContext: RequestContext): ResourceId {
        // The id depends entirely on CoroutineSupport's toString output.
        return ResourceName.create("file", path = value.toString())
    }
}

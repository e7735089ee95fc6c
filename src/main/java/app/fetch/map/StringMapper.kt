package app.fetch.map

import app.image2.ResourceId
import app.image2.ResourceName
import imageload.RequestContext

class StringMapper : Mapper<String, ResourceId> {
    /**
     * The string is passed to fromString unchanged, with no validation here.
     */
    override fun map(value: String, requestContext: RequestContext) =
        ResourceName.fromString(value)
}

package app.fetch.map

import app.image2.ResourceId
import app.image2.ResourceName
import imageload.RequestContext
import java.io.File

class FileMapper : Mapper<File, ResourceId> {
    override fun map(value: File, requestContext: RequestContext): ResourceId {
        // Uses the path as given, so a relative path stays relative.
        return ResourceName.create("file", path = value.path)
    }
}

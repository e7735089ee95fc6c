/*
 * Turns a File into a Coil Uri with the file scheme, keeping File.path as written, so relative
 * paths stay relative.
 */
package app.fetch.map

import coil3.Uri as ResourceId
import coil3.Uri
import coil3.request.Options as RequestContext
import java.io.File

class FileMapper : Mapper<File, ResourceId> {
    override fun map(value: File, requestContext: RequestContext): ResourceId {
        return Uri(scheme = "file", path = value.path)
    }
}

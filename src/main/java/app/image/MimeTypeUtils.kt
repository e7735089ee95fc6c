/*
 * Resolves MIME types from extensions or URLs, trying a custom map before a fallback table; case
 * is ignored and blank input gives null.
 */
package app.image

object MimeTypeUtils {

    fun getMimeTypeFromExtension(extension: String): String? {
        if (extension.isBlank()) {
            return null
        }
        val lowerCaseExtension = extension.lowercase()
        val mimeType = CustomMimeTypes.map[lowerCaseExtension]
        return mimeType ?: FallbackMimeTypes.getMimeType(lowerCaseExtension)
    }

    fun getMimeTypeFromUrl(url: String): String? {
        if (url.isBlank()) {
            return null
        }
        // "a/b.tar.GZ?x=1#top" yields "GZ"; a last segment with no dot yields an empty extension,
        // hence null.
        return getMimeTypeFromExtension(
            extension = url.substringBefore(delimiter = '#')
                .substringBefore(delimiter = '?')
                .substringAfterLast(delimiter = '/')
                .substringAfterLast(delimiter = '.', missingDelimiterValue = "")
        )
    }

}

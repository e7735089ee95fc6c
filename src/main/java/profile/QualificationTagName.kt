/*
 * Maps a tag to its tagName, unchanged, as a CharSequence.
 */
package profile

import app.model.tenant.Tag

object QualificationTagName : (Tag) -> CharSequence {
    override fun invoke(data: Tag) = data.tagName
}

/*
 * Maps a tag to its tagName, unchanged, as a CharSequence.
 */
package profile

import app.model.tenant.Tag

object TagName : (Tag) -> CharSequence {
    override fun invoke(data: Tag) = data.tagName
}

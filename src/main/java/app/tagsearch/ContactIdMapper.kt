/*
 * Maps a contact to its id as text, for joining ids.
 */
package app.tagsearch

import com.dalmenex.v2.data.model.Contact

object ContactIdMapper : Function1<Contact, CharSequence> {
    override fun invoke(it: Contact): CharSequence {
        return it.id.toString()
    }
}

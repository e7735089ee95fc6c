/*
 * Callbacks for finding a history tag in a list, reporting check changes and giving item view
 * types.
 */
package app.history.sheet

import app.model.tenant.PersonalHistory

interface TagListCallbacks {

    fun indexOfTag(instanceList: List<PersonalHistory?>?, history: PersonalHistory?): Int
    fun onTagChanged(instance: PersonalHistory, check: Boolean, offset: Int)
    fun getTagViewType(position: Int): Int
}

/*
 * Callbacks for a history tag being selected or removed at a list position.
 */
package app.history.sheet

import app.model.tenant.PersonalHistory

interface TagActionListener {
    fun onTagSelected(instance: PersonalHistory?, position: Int)
    fun onTagRemoved(tag: PersonalHistory?, position: Int)
}

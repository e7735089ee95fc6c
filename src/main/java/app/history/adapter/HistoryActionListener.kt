package app.history.adapter

import app.model.tenant.PersonalHistory

/**
 * A tap on one history row, with its position in the submitted list.
 */
interface HistoryActionListener {
    fun onHistoryClicked(index: Int, history: PersonalHistory)
}

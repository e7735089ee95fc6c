/*
 * Supplies the date-based insert position for history entries and the top-spacing dimension for an
 * entry count, and routes editor results back to its TagActionListener as either an in-place
 * replacement or a remove-and-reinsert.
 */
package app.history.sheet

import app.model.tenant.PersonalHistory
import app.util.DateUtil
import java.util.Locale
import com.dalmenex.v2.R

class HistoryListPresenter(private val view: TagActionListener) : TagListCallbacks {

    // Position of the first entry not newer than the given one, or the list size if all are newer.
    override fun indexOfTag(currentList: List<PersonalHistory?>?, history: PersonalHistory?): Int {
        // A null list or entry yields 0, and null items are stepped over but still counted.
        if (currentList == null || history == null) return 0
        var index = 0
        for (item in currentList) {
            if (item == null) { index++; continue }
            // Ties go before the existing entry: with entries dated days 5, 3 and 1 and a new
            // day-3 entry, index 1 is returned.
            if (DateUtil.parseDate(item.date, "yyyy/MM/dd", Locale.JAPAN).time <=
                    DateUtil.parseDate(history.date, "yyyy/MM/dd", Locale.JAPAN).time) {
                break
            }
            index++
        }
        return index
    }

    override fun onTagChanged(history: PersonalHistory, remove: Boolean, index: Int) {
        if (remove) view.onTagRemoved(history, index)
        else view.onTagSelected(history, index)
    }

    /**
     * Returns a dimension resource id: one spacing for exactly 0 or 30 entries, another for any
     * other count.
     */
    override fun getTagViewType(itemCount: Int): Int = when (itemCount) {
        0, 30 -> R.dimen.space_parent_layout
        else -> R.dimen.space_layout_corner
    }
}

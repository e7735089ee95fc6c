/*
 * Keeps exactly one of a RecyclerView and a placeholder view visible, depending on whether the
 * list's adapter has any items. The state is applied once at construction and again on each
 * change, insert or remove notification, which only arrive after the observer is registered on the
 * adapter.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewObserver : RecyclerView.AdapterDataObserver {

    private var recyclerView: RecyclerView
    private var emptyView: View

    constructor(recyclerView: RecyclerView, emptyView: View) {
        this.recyclerView = recyclerView
        this.emptyView = emptyView
        updateEmptyState()
    }

    override fun onChanged() {
        updateEmptyState()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updateEmptyState()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // Without an adapter the current visibility is left untouched
        val adapter = recyclerView.adapter ?: return
        // Zero items shows the placeholder and hides the list; one or more does the reverse.
        val shouldShowEmpty = adapter.itemCount == 0
        emptyView.visibility = if (shouldShowEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (shouldShowEmpty) View.GONE else View.VISIBLE
    }

}

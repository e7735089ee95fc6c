package app.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs loadMore when a scroll down reaches the end of the list (the next page is asked for then).
 * With alsoOnLayout it runs on every scroll event that finds the end, also the one a layout sends
 * (dy 0), so a page too short to fill the list asks for the next one at once.
 */
fun RecyclerView.onScrolledToEnd(alsoOnLayout: Boolean = false, loadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if ((alsoOnLayout || dy > 0) && !recyclerView.canScrollVertically(1)) loadMore()
        }
    })
}

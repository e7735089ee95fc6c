package app.util

import androidx.recyclerview.widget.RecyclerView

/** Runs loadMore when a scroll down reaches the end of the list (the next page is asked for then). */
fun RecyclerView.onScrolledToEnd(loadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    })
}

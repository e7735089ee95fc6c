/*
 * Exposes a ViewGroup's direct children as a Sequence, and all of its descendants in depth-first
 * pre-order through FlatIterator and ViewIteratorFunction. Each call to iterator builds a fresh
 * index-based iterator that reads childCount live.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return childIterator(this@children)
    }
}

fun ViewGroup.descendants(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = FlatIterator(children().iterator(), ViewIteratorFunction)
}

fun childIterator(parent: ViewGroup): Iterator<View> = with(parent) {
    object : MutableIterator<View> {
        private var n = 0

        override fun next(): View = getChildAt(n++) ?: throw IndexOutOfBoundsException()
        override fun hasNext(): Boolean {
            return n < childCount
        }

        override fun remove() {
            // Removes the child last returned by next and steps the index back, so the child that
            // shifts into its slot is not skipped.
            removeViewAt(--n)
        }
    }
}

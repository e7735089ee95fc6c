package ui.view

/**
 * [Iterator] that iterates the [Iterator]s provided by [transformer] over elements in [current].
 *
 * @param current original iterator
 * @param transformer function that returns an [Iterator] over the children of an element, or null
 */
class FlatIterator<T>(
    private var current: Iterator<T>,
    private val transformer: (T) -> Iterator<T>?,
) : Iterator<T> {

    /**
     * Parents suspended while a child iterator is walked; the last entry is the nearest parent.
     */
    private val stack: ArrayList<Iterator<T>> = ArrayList()

    /**
     * This holds only because advance never leaves an exhausted current while an unfinished parent
     * sits on the stack.
     */
    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    override fun next(): T {
        val next = current.next()

        // getting iterator for next element
        // if present, push current iterator to the stack and wrap next iterator
        // otherwise, unwrap each already exhausted iterator
        advance(next)

        return next
    }

    /**
     * Pre-order: an element's children come right after it, before its next sibling. Empty child
     * iterators are never pushed.
     */
    private fun advance(next: T) {
        val iterator = transformer(next)

        if (iterator != null && iterator.hasNext()) {
            stack.add(current) // pushing current iterator to the stack
            current = iterator // wrapping next iterator
        } else {
            // unwrapping all exhausted iterators
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeLast()
            }
        }
    }
}

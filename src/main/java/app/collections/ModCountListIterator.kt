/*
 * Walks a ModCountList in both directions. It throws ConcurrentModificationException when the
 * list's modCount differs from the count it captured at creation or after its own add, remove or
 * set. cursor holds the index just before the next element. Starting at index 0 gives a cursor of
 * -1, so hasNext is true for any non-empty list.
 */
package app.collections

import java.util.ConcurrentModificationException

/**
 * リストの変更回数を確認しながら要素を走査するイテレーター。
 */
private class ModCountListIterator<T>(
    private val list: ModCountList<T>,
    index: Int,
) : MutableListIterator<T> {

    private var cursor: Int = index - 1
    private var lastReturned: Int = -1
    private var expectedModCount: Int = list.modCount

    override fun add(element: T) {
        this.checkForComodification()

        // The element goes in after the cursor, and the cursor advances past it, so next() returns
        // the element that followed it.
        this.list.add(this.cursor + 1, element)
        this.lastReturned = -1
        this.cursor++
        this.expectedModCount = this.list.modCount
    }

    override fun hasNext(): Boolean = this.cursor < this.list.size - 1
    override fun hasPrevious(): Boolean = this.cursor >= 0

    override fun next(): T {
        this.checkForComodification()
        this.lastReturned = this.cursor + 1

        // This check comes before the read, so it fails before the list is touched.
        IndexChecks.checkElementIndex(this.lastReturned, this.list.size)

        val v = this.list[this.lastReturned]

        this.cursor = this.lastReturned

        return v
    }

    override fun nextIndex(): Int = this.cursor + 1

    override fun previous(): T {
        this.checkForComodification()

        IndexChecks.checkElementIndex(this.cursor, this.list.size)

        this.lastReturned = this.cursor
        val v = this.list[this.lastReturned]

        this.cursor--

        return v
    }

    override fun previousIndex(): Int = this.cursor

    override fun remove() {
        this.checkForComodification()

        // This removes the element at cursor and moves the cursor back so that the following
        // element is not skipped.
        this.list.removeAt(this.cursor)
        this.cursor--
        this.lastReturned = -1
        this.expectedModCount = this.list.modCount
    }

    override fun set(element: T) {
        this.checkForComodification()

        // set needs a preceding next or previous with no add or remove after it.
        if (this.lastReturned < 0) {
            IndexChecks.checkLastReturned()
        }

        this.list[this.lastReturned] = element

        this.expectedModCount = this.list.modCount
    }

    private fun checkForComodification() {
        if (this.list.modCount != this.expectedModCount) {
            throw ConcurrentModificationException()
        }
    }
}

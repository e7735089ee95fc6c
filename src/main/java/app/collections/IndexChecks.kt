package app.collections

internal object IndexChecks {
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }

    /**
     * Thrown when set() follows add() or remove(), which leave no element to replace.
     */
    fun checkLastReturned(): Nothing {
        throw IllegalStateException("Cannot call set before the first call to next or previous or immediately after a call to add or remove")
    }
}

/*
 * Wraps a layout source and remembers the last advance or leading it measured, keyed by offset and
 * query kind. Only the bounds-checked getters store results; the plain getters can read a stored
 * value but never write one.
 */
package text.layout

internal class WidthCache(private val source: LayoutSource) {

    private var cachedKey: Int = -1
    private var cachedValue: Float = 0.0f

    private fun measure(
        offset: Int,
        checkBounds: Boolean,
        updateCache: Boolean,
        isAdvance: Boolean
    ): Float {
        // The key packs the offset with a two-bit variant so each kind of query caches separately.
        var key = offset shl 2

        // An offset counts as a boundary when it is the start or end of its line. This is only
        // computed when bounds are checked, so unchecked queries always get variant 1 or 3.
        val isBoundary = checkBounds && run {
            val lines = source.getLines()
            val line = LineLookup.findLine(lines, offset, checkBounds)
            val start = source.getLineStart(line)
            val end = source.getLineEnd(line)
            offset == start || offset == end
        }

        // Example: an advance at offset 5 on a line boundary gets key 20, and off a boundary 21.
        // Leading gets 22 or 23.
        val flagValue = if (isAdvance) {
            if (isBoundary) 0 else 1
        } else {
            if (isBoundary) 2 else 3
        }

        key += flagValue

        if (cachedKey == key) {
            return cachedValue
        }

        val value = if (isAdvance) {
            source.getAdvance(offset, checkBounds)
        } else {
            source.getLeading(offset, checkBounds)
        }

        if (updateCache) {
            cachedKey = key
            cachedValue = value
        }

        return value
    }

    fun getAdvance(offset: Int): Float = measure(offset, false, false, true)
    fun getAdvanceWithBounds(offset: Int): Float = measure(offset, true, true, true)

    fun getLeading(offset: Int): Float = measure(offset, false, false, false)
    fun getLeadingWithBounds(offset: Int): Float = measure(offset, true, true, false)
}

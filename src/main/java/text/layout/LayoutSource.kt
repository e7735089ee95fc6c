package text.layout

import android.text.Layout

/**
 * Laid-out text that [WidthCache] measures: its lines and the horizontal position of an offset.
 */
internal interface LayoutSource {
    fun getLines(): Layout

    fun getLineStart(line: Int): Int

    fun getLineEnd(line: Int): Int

    /** Horizontal position of [offset] on the primary run; [checkBounds] reads it from the line before a break. */
    fun getAdvance(offset: Int, checkBounds: Boolean): Float

    /** Horizontal position of [offset] on the secondary run; [checkBounds] as for [getAdvance]. */
    fun getLeading(offset: Int, checkBounds: Boolean): Float
}

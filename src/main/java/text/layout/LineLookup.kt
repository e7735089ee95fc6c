package text.layout

import android.text.Layout

internal object LineLookup {
    /**
     * The line that holds [offset]. With [upstream], an offset at the start of a line belongs to
     * the line before it, where it is the end.
     */
    fun findLine(lines: Layout, offset: Int, upstream: Boolean): Int {
        val line = lines.getLineForOffset(offset)
        if (!upstream || line == 0) return line
        return if (lines.getLineStart(line) == offset) line - 1 else line
    }
}

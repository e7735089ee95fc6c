/*
 * Supplies fixed text layout defaults: normal alignment and a first-strong direction heuristic
 * that falls back to left-to-right.
 */
package text.layout

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

object TextLayoutDefaults {

    private val alignment = Layout.Alignment.ALIGN_NORMAL

    private val direction: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR

    fun getAlignment(): Layout.Alignment = alignment

    fun getDirection(): TextDirectionHeuristic = direction
}

/*
 * Size, alignment lines and placement of a measured layout.
 */
package ui.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<AlignmentLine, Int>
    /**
     * Defaults to null, so implementations without a placement block need not override it.
     */
    val placementBlock: (Placeable.PlacementScope.() -> Unit)? get() = null
    fun placeChildren()
}

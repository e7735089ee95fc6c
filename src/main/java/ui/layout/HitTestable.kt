package ui.layout

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Placeable

/**
 * Adds a hit test at a packed Long point to IntrinsicMeasurable.
 */
interface HitTestable : IntrinsicMeasurable {
    fun hitTestAt(point: Long): Placeable
}

package ui.layout

import androidx.compose.ui.layout.Measurable

/**
 * Adds a hit test at a packed Long point to Measurable.
 */
interface HitTestable : Measurable {
    fun hitTestAt(point: Long): ui.layout.K
}

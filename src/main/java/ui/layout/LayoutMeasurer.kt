/*
 * Measures HitTestable children under packed constraints within a MeasureScope and returns a
 * MeasureResult.
 */
package ui.layout

import androidx.compose.ui.layout.MeasureScope

interface LayoutMeasurer {
    fun measure(scope: MeasureScope, measurables: List<HitTestable>, constraints: Long): MeasureResult
}

package ui.layout

interface LayoutMeasurer {
    /**
     * Constraints arrive packed in one Long, and children arrive as HitTestable.
     */
    fun measure(scope: ui.layout.A_2, measurables: List<HitTestable>, constraints: Long): MeasureResult
}

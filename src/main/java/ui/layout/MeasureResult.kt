package ui.layout

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<f1.a_2, Int>
    /**
     * Null by default, so implementations without a block need not override it.
     */
    val placementBlock: (ui.layout.Q_2.() -> Unit)? get() = null
    fun placeChildren()
}

package ui.layout

/**
 * Adds a hit test at a packed Long point to f1.m_2.
 */
interface HitTestable : f1.m_2 {
    fun hitTestAt(point: Long): ui.layout.K
}

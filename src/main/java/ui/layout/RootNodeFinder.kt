/*
 * Walks up from a delegate's n1() to the topmost node reachable through k0() and Y().
 */
package ui.layout

import androidx.compose.ui.node.LookaheadDelegate

object RootNodeFinder {
    /**
     * Finds the outermost (root) [LookaheadDelegate] in the parent chain.
     */
    fun findOutermostNode(delegate: LookaheadDelegate): LookaheadDelegate {
        var node = delegate.n1()
        // Each step climbs one level through k0() when the parent's K0() is true, and otherwise
        // jumps to k0().Y(); the walk stops once k0().Y() is null.
        while (node.k0()?.Y() != null) {
            val parent = node.k0()?.Y()!!
            val isParentTargetSameAsChildRoot = parent.K0()
            if (isParentTargetSameAsChildRoot) {
                node = node.k0()!!
            } else {
                node = node.k0()!!.Y()!!
            }
        }
        // Throws a NullPointerException if l2() yields null.
        return node.i0().l2()!!
    }
}

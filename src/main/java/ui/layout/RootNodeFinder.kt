package ui.layout

object RootNodeFinder {
    /**
     * Finds the outermost (root) [h1.P_2] in the parent chain.
     */
    fun findOutermostNode(delegate: h1.P_2): h1.P_2 {
        // Stops at the first node whose k0()?.Y() is null. The final l2() must be non-null, or !!
        // throws.
        var node = delegate.n1()
        while (node.k0()?.Y() != null) {
            val parent = node.k0()?.Y()!!
            val isParentTargetSameAsChildRoot = parent.K0()
            if (isParentTargetSameAsChildRoot) {
                node = node.k0()!!
            } else {
                node = node.k0()!!.Y()!!
            }
        }
        return node.i0().l2()!!
    }
}

package ui.layout

import h1.Z_2

/**
 * Adapts a node coordinator to f1.o_2; most queries are forwarded to coordinator, which is read
 * again through M1() on every access.
 */
class NodeCoordinates(private val nodeCoordinator: h1.P_2) : f1.o_2 {

    val coordinator: Z_2
        get() = nodeCoordinator.M1()

    override fun r(): Long {
        val width = nodeCoordinator.G0()
        val height = nodeCoordinator.z0()
        return z1.s_2.a(width, height)
    }

    override fun D(): Boolean = coordinator.D()

    override fun W(): f1.o_2? {
        if (!D()) {
            e1.a_2.b("LayoutCoordinate operations are only valid when isAttached " + "is true")
        }
        return coordinator.n1().i0().r2()?.l2()?.j1()
    }

    /**
     * L and c0 shift the point by this value before forwarding. Both conversions start from a zero
     * offset.
     */
    private fun calculateOffsetFromRoot(): Long {
        val root = RootNodeFinder.findOutermostNode(nodeCoordinator)
        val localOffset = U(root.j1(), O0.g_2.b.c())
        val rootOffset = coordinator.U(root.M1(), O0.g_2.b.c())
        return O0.g_2.q(localOffset, rootOffset)
    }

    override fun P(sourceCoordinates: f1.o_2, clipBounds: Boolean): O0.i_2 =
        coordinator.P(sourceCoordinates, clipBounds)

    override fun L(point: Long): Long = coordinator.L(O0.g_2.r(point, calculateOffsetFromRoot()))

    override fun c0(point: Long): Long = coordinator.c0(O0.g_2.r(point, calculateOffsetFromRoot()))

    override fun U(sourceCoordinates: f1.o_2, relativeToSource: Long): Long =
        X(sourceCoordinates, relativeToSource, true)

    override fun X(
        sourceCoordinates: f1.o_2,
        relativeToSource: Long,
        clipBounds: Boolean
    ): Long {
        // When both sides are NodeCoordinates, the mapping runs on their coordinators directly.
        if (sourceCoordinates is NodeCoordinates) {
            val other = sourceCoordinates.nodeCoordinator
            other.M1().E2()
            // If c2 yields no l2() ancestor, each point is taken through its own outermost node
            // instead.
            val ancestor = coordinator.c2(other.M1()).l2()
            return if (ancestor != null) {
                // Both S1 calls use the same ancestor and the same !clipBounds flag, so their
                // results are combined in one frame.
                val minBounds = z1.n_2.k(
                    z1.n_2.l(
                        other.S1(ancestor, !clipBounds),
                        z1.o_2.d(relativeToSource)
                    ),
                    nodeCoordinator.S1(
                        ancestor, !clipBounds
                    )
                )
                O0.h_2.a(z1.n_2.h(minBounds), z1.n_2.i(minBounds))
            } else {
                val sourceRoot = RootNodeFinder.findOutermostNode(other)
                val sourceMaxBounds = z1.n_2.l(
                    z1.n_2.l(
                        other.S1(sourceRoot, !clipBounds),
                        sourceRoot.v1()
                    ),
                    z1.o_2.d(relativeToSource)
                )

                val destRoot = RootNodeFinder.findOutermostNode(nodeCoordinator)
                val destRelativeMin =
                    z1.n_2.k(
                        sourceMaxBounds,
                        z1.n_2.l(
                            nodeCoordinator.S1(destRoot, !clipBounds),
                            destRoot.v1()
                        )
                    )
                val destRelativeRelativeTo =
                    O0.h_2.a(z1.n_2.h(destRelativeMin), z1.n_2.i(destRelativeMin))

                // Both outermost nodes must have a non-null r2(), or the !! throws
                // NullPointerException.
                val result =
                    destRoot.M1().r2()!!.X(
                        sourceRoot.M1().r2()!!,
                        destRelativeRelativeTo,
                        clipBounds
                    )
                result
            }
        }
        // Any other f1.o_2 goes through this node's outermost node: one conversion from root.N1()
        // with the given point, and one of the root's origin against the source. O0.g_2.r joins
        // the two.
        val root = RootNodeFinder.findOutermostNode(nodeCoordinator)
        return O0.g_2.r(
            X(root.N1(), relativeToSource, clipBounds),
            root.M1().j1().X(sourceCoordinates, O0.g_2.b.c(), clipBounds)
        )
    }
}

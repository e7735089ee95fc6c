/*
 * Size comes from the wrapped delegate, while attachment, bounds and point mapping go to its
 * current coordinator. Local and window point conversions first shift the point by an offset
 * measured between this node and its outermost node, found by RootNodeFinder. Converting between
 * two coordinate spaces takes one of three paths, depending on whether the source is another
 * NodeCoordinates and whether a shared node is found.
 */
package ui.layout

import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.unit.IntOffset

/**
 * Adapts a node coordinator to LayoutCoordinates; most queries are forwarded to coordinator, which is read
 * again through M1() on every access.
 */
class NodeCoordinates(private val nodeCoordinator: LookaheadDelegate) : LayoutCoordinates {

    val coordinator: NodeCoordinator
        get() = nodeCoordinator.M1()

    override fun r(): Long {
        // Width and height are read from the delegate, not the coordinator, and packed into one
        // Long by z1.s_2.a.
        val width = nodeCoordinator.G0()
        val height = nodeCoordinator.z0()
        return z1.s_2.a(width, height)
    }

    override fun D(): Boolean = coordinator.D()

    override fun W(): LayoutCoordinates? {
        // Detached coordinates get this message passed to e1.a_2.b before the parent chain is
        // walked.
        if (!D()) {
            e1.a_2.b("LayoutCoordinate operations are only valid when isAttached " + "is true")
        }
        // Any null link in this chain makes the result null.
        return coordinator.n1().i0().r2()?.l2()?.j1()
    }

    private fun calculateOffsetFromRoot(): Long {
        // Recomputed on every call; nothing is cached.
        val root = RootNodeFinder.findOutermostNode(nodeCoordinator)
        val localOffset = U(root.j1(), Offset.b.c())
        val rootOffset = coordinator.U(root.M1(), Offset.b.c())
        return Offset.q(localOffset, rootOffset)
    }

    override fun P(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect =
        coordinator.P(sourceCoordinates, clipBounds)

    /**
     * The point is shifted by the offset from the outermost node before the coordinator converts
     * it; c0 below does the same.
     */
    override fun L(point: Long): Long = coordinator.L(Offset.r(point, calculateOffsetFromRoot()))

    override fun c0(point: Long): Long = coordinator.c0(Offset.r(point, calculateOffsetFromRoot()))

    /**
     * Clipping is always on for this overload.
     */
    override fun U(sourceCoordinates: LayoutCoordinates, relativeToSource: Long): Long =
        X(sourceCoordinates, relativeToSource, true)

    override fun X(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long,
        clipBounds: Boolean
    ): Long {
        // Only NodeCoordinates sources reach their delegate directly; either branch below returns,
        // so the code after this block runs only for other LayoutCoordinates.
        if (sourceCoordinates is NodeCoordinates) {
            val other = sourceCoordinates.nodeCoordinator
            other.M1().E2()
            // If c2 and l2 yield no node, the conversion goes through both outermost nodes
            // instead.
            val ancestor = coordinator.c2(other.M1()).l2()
            return if (ancestor != null) {
                // S1 is given !clipBounds, so clipBounds true passes false. The source's S1 offset
                // is combined with the point using IntOffset.l, then with this node's S1 offset
                // using IntOffset.k.
                val minBounds = IntOffset.k(
                    IntOffset.l(
                        other.S1(ancestor, !clipBounds),
                        z1.o_2.d(relativeToSource)
                    ),
                    nodeCoordinator.S1(
                        ancestor, !clipBounds
                    )
                )
                // The integer parts read with IntOffset.h and IntOffset.i are rebuilt into a Long
                // by O0.h_2.a.
                O0.h_2.a(IntOffset.h(minBounds), IntOffset.i(minBounds))
            } else {
                // Without a shared node, each side is measured against its own outermost node,
                // including that root's v1().
                val sourceRoot = RootNodeFinder.findOutermostNode(other)
                val sourceMaxBounds = IntOffset.l(
                    IntOffset.l(
                        other.S1(sourceRoot, !clipBounds),
                        sourceRoot.v1()
                    ),
                    z1.o_2.d(relativeToSource)
                )

                val destRoot = RootNodeFinder.findOutermostNode(nodeCoordinator)
                val destRelativeMin =
                    IntOffset.k(
                        sourceMaxBounds,
                        IntOffset.l(
                            nodeCoordinator.S1(destRoot, !clipBounds),
                            destRoot.v1()
                        )
                    )
                val destRelativeRelativeTo =
                    O0.h_2.a(IntOffset.h(destRelativeMin), IntOffset.i(destRelativeMin))

                // The final conversion runs between the two roots' r2() coordinates; if either
                // r2() is null, the !! throws a NullPointerException.
                val result =
                    destRoot.M1().r2()!!.X(
                        sourceRoot.M1().r2()!!,
                        destRelativeRelativeTo,
                        clipBounds
                    )
                result
            }
        }
        // Any other LayoutCoordinates goes through this node's outermost node: one conversion from root.N1()
        // with the given point, and one of the root's origin against the source. Offset.r joins
        // the two.
        val root = RootNodeFinder.findOutermostNode(nodeCoordinator)
        return Offset.r(
            X(root.N1(), relativeToSource, clipBounds),
            root.M1().j1().X(sourceCoordinates, Offset.b.c(), clipBounds)
        )
    }
}

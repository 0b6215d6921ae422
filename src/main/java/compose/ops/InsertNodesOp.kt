/*
 * Passes each node to applier.d and then applier.g, at consecutive positions.
 */
package compose.ops

import J7.c0_2
import M4.h_2
import P6.d_2
import U.c_2
import U.v0_2

object InsertNodesOp : d_2(0, 2, 1) {
    override fun a(
        args: h_2,
        applier: c_2,
        slots: v0_2,
        event: c0_2
    ) {
        val at = args.e(0) as c0.d_2

        @Suppress("UNCHECKED_CAST")
        val nodes = args.e(1) as List<Any?>

        // Node i lands at at.a + i, so with at.a = 3 two nodes go to positions 3 and 4.
        nodes.forEachIndexed { i, node ->
            applier.d(at.a + i, node)
            applier.g(at.a + i, node)
        }
    }
}

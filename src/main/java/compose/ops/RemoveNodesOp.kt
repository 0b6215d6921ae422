/*
 * Passes every element of the first argument, an array, to applier.e in array order; an empty
 * array makes no call.
 */
package compose.ops

import J7.c0_2
import M4.h_2
import P6.d_2
import U.c_2
import U.v0_2

object RemoveNodesOp: d_2(0, 1, 1) {
    override fun a(
        args: h_2,
        applier: c_2,
        slots: v0_2,
        event: c0_2
    ) {
        @Suppress("UNCHECKED_CAST")
        (args.e(0) as Array<Any?>).forEach {
            applier.e(it)
        }
    }
}

/*
 * Computes nodesToInsert for the anchor in the second argument and stores it in the first
 * argument's field a, after running helper u up to the anchor's index.
 */
package compose.ops

import J7.c0_2
import M4.h_2
import P6.d_2
import U.a_2
import U.c_2
import U.o_2
import U.v0_2

object UpdateNodeCountOp : d_2(0, 2, 1) {
    override fun a(
        args: h_2,
        applier: c_2,
        slots: v0_2,
        event: c0_2
    ) {
        val temp = args.e(0) as c0.d_2
        val anchor = args.e(1) as a_2

        val anchorIndex = slots.c(anchor)
        if (slots.n >= anchorIndex) {
            o_2.c("Check failed")
        }
        android.support.v4.media.session.a_2.u(slots, applier, anchorIndex)

        val current = slots.n

        // Find the nearest enclosing node group
        var parent = slots.p
        while (parent >= 0 && !slots.x(parent)) {
            parent = slots.D(slots.c, parent)
        }

        var index = parent + 1
        var nodesToInsert = 0
        while (index < current) {
            // A group where u(current, index) holds is entered one step, with an x group resetting
            // the count; any other adds 1 if x holds, else its masked field, then skips t(index)
            // entries, so an x group at 3 with t(3) = 2 adds 1 and moves to 5.
            if (slots.u(current, index)) {
                if (slots.x(index)) {
                    nodesToInsert = 0
                }
                index++
                continue
            }
            nodesToInsert += if (slots.x(index)) 1 else slots.c[slots.r(index) * 5 + 1] and 0x3ffffff
            index += slots.t(index)
        }

        // Move forward to the anchor, counting the nodes passed over
        while (slots.n < anchorIndex) {
            if (slots.u(anchorIndex, slots.n)) {
                val group = slots.n
                // Entering such a group below slots.o with its flag bit set sends slots.C to
                // applier.e and restarts the count.
                if (group < slots.o && (slots.c[slots.r(group) * 5 + 1] and 0x40000000) != 0) {
                    applier.e(slots.C(slots.n))
                    nodesToInsert = 0
                }
                slots.Q()
                continue
            }
            nodesToInsert += slots.K()
        }

        if (slots.n != anchorIndex) {
            o_2.c("Check failed")
        }
        temp.a = nodesToInsert
    }
}

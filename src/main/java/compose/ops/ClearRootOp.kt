/*
 * Calls helper u on slots and applier with 0, then slots.j; args and event go unread.
 */
package compose.ops

import J7.c0_2
import M4.h_2
import P6.d_2
import U.c_2
import U.v0_2

object ClearRootOp : d_2(0, 0, 3) {
    override fun a(
        args: h_2,
        applier: c_2,
        slots: v0_2,
        event: c0_2
    ) {
        android.support.v4.media.session.a_2.u(slots, applier, 0)
        slots.j()
    }
}

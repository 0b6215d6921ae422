/*
 * Writes a value through slots and applier in one of four ways chosen by kind: kinds 0, 1 and 2
 * each have their own branch, and any other kind takes the last one. The companion holds one
 * shared instance for each of kinds 0 to 3. Each branch reads args only at fixed positions.
 */
package compose.ops

import J7.c0_2
import M4.h_2
import P6.d_2
import U.a_2
import U.c_2
import U.g0_2
import U.p0_2
import U.v0_2
import W.e_2

class SlotWriteOp(ints: Int, objects: Int, val kind: Int) : d_2(ints, objects, 1, 0) {
    override fun a(
        args: h_2,
        applier: c_2,
        slots: v0_2,
        event: c0_2
    ) {
        when(kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (args.e(0) as () -> Any?).invoke()
                val group = args.e(1) as a_2
                val index = args.d(0)

                slots.V(slots.c(group), value)
                applier.g(index, value)
                applier.e(value)
            }
            1 -> {
                val group = args.e(0) as a_2
                val index = args.d(0)

                applier.o()
                applier.d(index, slots.C(slots.c(group)))
            }
            2 -> {
                val value = args.e(0)
                val group = args.e(1) as a_2
                val relativeAt = args.d(0)

                // A new p0_2 value is passed to b on event.c before the write, while a replaced
                // p0_2 goes to event.e after it.
                if (value is p0_2) {
                    (event.c as e_2).b(value)
                }
                val effectiveGroup = slots.c(group)

                val slotIndex = slots.h(slots.N(effectiveGroup, relativeAt))
                // apply returns its receiver, so previous keeps the old slot content even though
                // the block overwrites that slot with value.
                val previous = slots.r[slotIndex].apply {
                    slots.r[slotIndex] = value
                }

                if (previous is p0_2) {
                    // offset is slots.p() minus the written position; the old value's anchor b
                    // adds its index and offset only when it exists and a() holds, otherwise both
                    // are sent as -1.
                    val offset = slots.p() - slots.N(effectiveGroup, relativeAt)
                    val anchor = previous.b

                    if (anchor != null && anchor.a()) {
                        val anchorIndex = slots.c(anchor)
                        val anchorOffset = slots.p() - slots.O(anchorIndex)

                        event.e(previous, offset, anchorIndex, anchorOffset)
                    } else {
                        event.e(previous, offset, -1, -1)
                    }
                } else if (previous is g0_2) {
                    // A replaced g0_2 gets d() instead; any other old value triggers no call.
                    previous.d()
                }
            }
            else -> {
                // Same as kind 2, but the position is taken relative to slots.n rather than to a
                // group argument, and a replaced p0_2 always gets the -1 pair.
                val value = args.e(0)
                val relativeAt = args.d(0)

                if (value is p0_2) {
                    (event.c as e_2).b(value)
                }
                val slotIndex = slots.h(slots.N(slots.n, relativeAt))
                val previous = slots.r[slotIndex]

                slots.r[slotIndex] = value
                if (previous is p0_2) {
                    val offset = slots.p() - slots.N(slots.n, relativeAt)
                    event.e(previous, offset, -1, -1)
                } else if (previous is g0_2) {
                    previous.d()
                }
            }
        }
    }

    companion object {
        /**
         * Each instance's first two numbers match what its branch reads: REPLACE_CHILD gives 1 and
         * 2, and kind 0 reads args.d(0), args.e(0) and args.e(1).
         */
        @JvmField val REPLACE_CHILD = SlotWriteOp(1, 2, 0)
        @JvmField val INSERT_CHILD = SlotWriteOp(1, 1, 1)
        @JvmField val MOVE_CHILD = SlotWriteOp(1, 2, 2)
        @JvmField val SET_RELATIVE_AT = SlotWriteOp(1, 1, 3)
    }
}

/*
 * Scrolls toward an item index, jumping first when the target lies far off, then animating to the
 * item's computed position plus an offset.
 */
package ui.scroll

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ScrollToItemEmitter(
    private val lazyListState: L.J_2,
    private val index: Int,
    private val offset: Float,
    private val animationSpec: A.n_2<Float>
) {
    suspend operator fun invoke(scope: C.k0_2) {
        with(I.v_2(scope, lazyListState, 1)) {
            C.C0_2(4, lazyListState).invoke(this, index)
            val isForward = index > lazyListState.e
            val count = e() - lazyListState.e + 1
            // A far-off target is jumped to first, so only the last stretch is animated.
            if ((isForward && index > e()) || (!isForward && index < lazyListState.e)) {
                if (abs(index - lazyListState.e) >= 3) {
                    // Example: index 20, state e 5 and e() 9 give count 5 and a jump to max(15, 5)
                    // = 15.
                    f(
                        if (isForward) {
                            (index - count).coerceAtLeast(lazyListState.e)
                        } else {
                            (index + count).coerceAtMost(lazyListState.e)
                        }, 0
                    )
                }
            }
            val target = b(index, 0).toFloat() + offset
            // Starts fresh on every invoke and is handed to the callback built below.
            val previousValue = Ref.FloatRef()
            A.e_2.c(target, animationSpec, C.B_2(10, previousValue, this))
        }
    }
}

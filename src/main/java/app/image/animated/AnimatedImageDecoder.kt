/*
 * Produces the result of the `a` override by running its blocking work inside runInterruptible, so
 * cancelling the calling coroutine interrupts that thread. For kind 0, the block yields a Drawable
 * and sets a flag, and the drawable then goes through configureAnimation before both are packed
 * into the result. Any other kind returns whatever its own block produces, unchanged.
 */
package app.image.animated

import H2.p_2
import K2.k
import K2.q_2
import X2.l_2
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class AnimatedImageDecoder(
    val source: q_2,
    val options: l_2,
    val hardwareAllowed: Boolean,
    val kind: Int,
) : k {

    override suspend fun a(): K2.i_2? {
        when (kind) {
            0 -> {
                // Filled in by the decoding block and handed on to the result.
                val resultFlag = Ref.BooleanRef()
                // The cast requires the kind-0 block to return a Drawable; anything else throws
                // ClassCastException here.
                val drawable = runInterruptible(block = B8.c_2(6, this, resultFlag)) as Drawable

                // configureAnimation is called outside runInterruptible because it may suspend to
                // switch to the main dispatcher.
                return K2.i_2(p_2.c(configureAnimation(drawable)), resultFlag.element)
            }
            else -> return runInterruptible(block = B8.b_2(20, this))
        }
    }

    suspend fun configureAnimation(drawable: Drawable): Drawable {
        // Non-animated drawables return early, so they skip the repeat count, the callbacks and
        // the final Y2.h_2 step.
        if (drawable !is AnimatedImageDrawable) return drawable

        // -2 leaves the drawable's repeat count untouched.
        if (p_2.e(options, AnimatedImageExtras.repeatCount) != -2) {
            drawable.repeatCount = p_2.e(options, AnimatedImageExtras.repeatCount)
        }

        val startCallback = p_2.e(options, AnimatedImageExtras.animationStartCallback)
        val endCallback = p_2.e(options, AnimatedImageExtras.animationEndCallback)

        // A callback object is registered only when at least one of the two is set; a null one is
        // then skipped through ?.invoke.
        if (startCallback != null || endCallback != null) {
            // Animation callbacks are registered on the main thread.
            withContext(Dispatchers.Main.immediate) {
                drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationStart(animated: Drawable) {
                        startCallback?.invoke()
                    }

                    override fun onAnimationEnd(animated: Drawable) {
                        endCallback?.invoke()
                    }
                })
            }
        }

        return Y2.h_2(drawable, options.c)
    }
}

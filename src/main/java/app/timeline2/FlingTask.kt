/*
 * Drives a fling as a suspended animation. It builds an animation state from the request's start
 * value, then animates toward the given velocity using a fling spec derived from the zoom state,
 * with a FlingStep handling each frame.
 */
package app.timeline2

import app.core.AnimationUtils
import app.motion.FlingStep
import app.timeline.touch.TransformScope

class FlingTask(
    private val owner: FlingRequest,
    private val velocity: Float,
    private val state: ZoomState,
) : suspend (TransformScope) -> Unit {
    override suspend fun invoke(scope: TransformScope) {
        val animationState = AnimationUtils.animationState(owner.startValue, 0.0f, 30)
        val targetValue = velocity
        val spec = ZoomState.flingSpec(state, AnimationUtils.springSpec(0.0f, null, 7))
        val step = FlingStep(state, owner, scope, 4)
        AnimationUtils.animateTo(animationState, targetValue, spec, false, step, 4)
    }
}

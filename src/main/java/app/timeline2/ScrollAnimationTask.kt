/*
 * Toggles zoom from the current transform. When the view is already at, above or within 0.05 below
 * the target zoom, it springs back to the reset state; otherwise it springs to the target around
 * the given pivot. The target falls back to the zoom spec's maximum when the request gives none,
 * and an invalid transform makes the task do nothing.
 */
package app.timeline2

import app.core.AnimationUtils
import app.coroutines.TaskScope
import app.timeline.geometry.ZoomPivot
import app.timeline.touch.TransformSnapshot

class ScrollAnimationTask(
    private val stepInfo: ZoomRequest,
    private val viewModel: ZoomableNode,
    private val scrollSpec: ZoomPivot,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val zoomState = viewModel.zoomState
        val layout = zoomState.layout
        val current = zoomState.currentTransform()
        val transform = if (!(current as TransformSnapshot).isValid) null else current

        if (transform != null) {
            val targetZoom = stepInfo.targetZoom ?: zoomState.zoomSpec().maxZoom.factor
            // The upper 32 bits of the packed scale hold the horizontal factor
            val currentZoom = Float.fromBits((transform.scale shr 32).toInt())
            // Example: target 3.0 with current 2.98 gives 0.02, so reset; current 1.0 gives 2.0,
            // so zoom in.
            if (targetZoom - currentZoom < 0.05f) {
                zoomState.animateReset(AnimationUtils.springSpec(400.0f, null, 5))
            } else {
                val spec = AnimationUtils.springSpec(400.0f, null, 5)
                zoomState.animateZoomTo(targetZoom, scrollSpec, spec)
            }
        }
    }
}

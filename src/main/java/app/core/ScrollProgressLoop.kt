package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import runtime.FrameClocks
import kotlin.coroutines.coroutineContext

/**
 * Hands a [ScrollToResponseEvent] to the frame clock on every frame while the
 * scope is active.
 */
class ScrollProgressLoop(private val owner: LayoutNodeBase) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read once before the loop, so every frame's event carries the same progress.
        val progress = FrameSource.scaleOf(scope.coroutineContext)
        // Checked once per frame, so cancellation ends the loop at the next frame boundary.
        while (scope.isActive) {
            val event = ScrollToResponseEvent(owner, progress)
            FrameClocks.of(coroutineContext).awaitFrame(event)
        }
    }
}

/*
 * Clears the node's tracker, then lets the zoom state settle, in that order, ignoring the given
 * scope.
 */
package app.timeline2

import app.coroutines.TaskScope

class ScrollResetTask(
    private val viewModel: ZoomableNode,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        viewModel.tracker.reset()
        val zoomState = viewModel.zoomState
        zoomState.settle()
    }
}

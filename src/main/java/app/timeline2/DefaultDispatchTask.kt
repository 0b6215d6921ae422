/*
 * Runs a ZoomTask through the zoom state's mutex at default priority, so it goes through the same
 * mutate path as other zoom work; the given scope is unused.
 */
package app.timeline2

import app.coroutines.TaskScope
import app.timeline.touch.ZoomTask
import app.ui2.TaskPriority

class DefaultDispatchTask(
    private val viewModel: ZoomableNode,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        viewModel.zoomState
            .mutex
            .mutate(
                TaskPriority.Default,
                ZoomTask(2, null),
            )
    }
}

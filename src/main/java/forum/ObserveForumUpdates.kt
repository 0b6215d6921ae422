/*
 * Suspends while collecting sourceImage as a flow, discarding every value.
 */
package forum

import app.render.DrawUtils.asFlow
import kotlinx.coroutines.flow.collect

internal class ObserveForumUpdates(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        viewModel.sourceImage.asFlow().collect()
    }
}

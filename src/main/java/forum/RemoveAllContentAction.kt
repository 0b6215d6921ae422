/*
 * Waits one second, then asks the repository to remove all of the caller's content in the forum.
 * It reloads articles only on success.
 */
package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveAllMyContentParam
import kotlinx.coroutines.delay

internal class RemoveAllContentAction(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        val params = RemoveAllMyContentParam(viewModel.timelineId())
        delay(1000)
        viewModel.repository.removeMyAllContentInForum(params).onSuccess {
            viewModel.events.j(ReloadArticlesEvent)
        }
    }
}

package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByNameParam

internal class LoadForumByName(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        GetForumByNameParam(viewModel.forumName).let { params ->
            viewModel.repository.getForumByName(params).onSuccess { forumInfo ->
                viewModel.forumInfo.j(forumInfo)
                // Without a forumId, details are not loaded but ShowHomeEvent is still sent.
                viewModel.forumInfo.value?.forum?.forumId?.let {
                    viewModel.loadForumDetails(it)
                }
                viewModel.events.j(ShowHomeEvent)
            }.onFailure {
                // Failure sends only ShowTitleErrorEvent; forumInfo is left unchanged.
                viewModel.events.j(ShowTitleErrorEvent)
            }
        }
    }
}

package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetForumByNameParam

internal class LoadForumByName(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        GetForumByNameParam(viewModel.forumName).let { params ->
            viewModel.repository.getForumByName(params).onSuccess { forumInfo ->
                viewModel.forumInfo.j(forumInfo)
                // Without a forumId, details are not loaded but ForumHomeViewEvent is still sent.
                viewModel.forumInfo.value?.forum?.forumId?.let {
                    viewModel.loadForumDetails(forumId = it)
                }
                viewModel.events.j(ForumHomeViewEvent)
            }.onFailure {
                // Failure sends only AdInfo; forumInfo is left unchanged.
                viewModel.events.j(AdInfo)
            }
        }
    }
}

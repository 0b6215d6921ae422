package forum

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

internal class LoadForumByArticleId(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        // Mirrors LoadForumByArticle, but reads viewModel.articleId. A failed lookup is thrown by
        // the flow and shown as ShowTitleErrorEvent.
        viewModel.repository.getForumByArticleId(viewModel.articleId).onEach(
            ForumFlowMapper(viewModel)
        ).catch { viewModel.events.j(ShowTitleErrorEvent) }.collect(
            ForumFlowCollector(viewModel, viewModel.articleId)
        )
    }
}

package forum

import kotlinx.coroutines.flow.onEach

internal class LoadForumByArticleId(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        // Mirrors LoadForumByArticle, but reads viewModel.articleId and passes 0 rather than 1.
        viewModel.repository.getForumByArticleId(viewModel.articleId).onEach(
            ForumFlowMapper(viewModel, null, 0)
        ).collect(
            ForumFlowCollector(viewModel, 0)
        )
    }
}

package forum

import kotlinx.coroutines.flow.onEach

internal class LoadForumByArticle(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        // Mirrors LoadForumByArticleId, but reads article.articleId and passes 1 rather than 0.
        viewModel.repository.getForumByArticleId(viewModel.article.articleId).onEach(
            ForumFlowMapper(viewModel, null, 1)
        ).collect(
            ForumFlowCollector(viewModel, 1)
        )
    }
}

/*
 * Streams the forum for the view model's article, maps each emission with ForumFlowMapper and
 * collects it with ForumFlowCollector. It sends ShowTitleErrorEvent if the flow throws.
 */
package forum

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

internal class LoadForumByArticle(private val viewModel: ActivityViewModel) {
    suspend fun run() {
        // Mirrors LoadForumByArticleId, but reads article.articleId, which ForumActivity checked
        // before launching this.
        viewModel.repository.getForumByArticleId(viewModel.article.articleId!!).onEach(
            ForumFlowMapper(viewModel)
        ).catch { viewModel.events.j(ShowTitleErrorEvent) }.collect(
            ForumFlowCollector(viewModel, viewModel.article.articleId!!)
        )
    }
}

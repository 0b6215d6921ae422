/*
 * Asks the repository to mute one article, then marks the matching entry in the view model's
 * article list as muted and publishes a new list. The repository's result is not read, so the
 * local update happens either way.
 */
package app.forum.action

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleMuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

class MuteArticleContinuation(
    val article: ArticleEntity,
    val viewModel: ForumSearchResultViewModel
) {
    suspend operator fun invoke() {
        viewModel.forumRepository.setArticleToMuteStatus(SetArticleMuteStatusParam(articleId = article.articleId))

        val articles = (viewModel.mutableArticles.value ?: emptyList()).toMutableList()
        // indexOfFirst yields -1 when nothing matches, and takeIf turns that into null.
        val index = articles.indexOfFirst { it.articleId == article.articleId }.takeIf { it != -1 }
        if (index != null) {
            // Stores a copy of the listed entry. An absent article
            // leaves the list untouched.
            articles[index] = articles[index].copy(isMute = true)
            viewModel.mutableArticles.value = articles
        }
    }
}

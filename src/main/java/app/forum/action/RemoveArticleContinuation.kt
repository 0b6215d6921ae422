/*
 * Removes an article on the server and, on success, drops it from the view model's list. Outcomes
 * are shown as toast events posted to mutableRole, the same field that carries join states.
 */
package app.forum.action

import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

class RemoveArticleContinuation(
    val article: ArticleEntity,
    val viewModel: ForumSearchResultViewModel
) {
    suspend operator fun invoke() {
        val result =
            viewModel.forumRepository.removeArticle(RemoveArticleParam(articleId = article.articleId))

        if (result.isSuccess) {
            val articles = (viewModel.mutableArticles.value ?: emptyList()).toMutableList()
            val index = articles.indexOfFirst { it.articleId == article.articleId }.takeIf { it != -1 }
            // If the article is no longer listed, nothing is updated and no success toast is
            // shown, even though the removal succeeded.
            if (index != null) {
                articles.removeAt(index)
                viewModel.mutableArticles.value = articles
                viewModel.mutableRole.value = ShowToastEvent(
                    R.string.remove_article_success,
                    null
                )
            }
        }

        // A failure always posts the failure toast and leaves the list as is.
        if (result.isFailure) {
            viewModel.mutableRole.value =
                ShowToastEvent(
                    R.string.remove_article_failure,
                    null
                )
        }
    }
}

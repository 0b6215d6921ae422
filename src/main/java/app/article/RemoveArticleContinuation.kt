/*
 * Removes an article through the repository and reports the outcome on resultData. On success it
 * sets an ErrorResultAction with one resource id, then ArticleRemovedAction. On failure it sets an
 * ErrorResultAction with a different id.
 */
package app.article

import app.action.ArticleRemovedAction
import app.response2.ErrorResultAction
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RemoveArticleContinuation(private val article: ArticleEntity, private val viewModel: ForumResponseViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val param = RemoveArticleParam(article.articleId)
        val response = viewModel.forumRepository.removeArticle(param)
        val deferred = viewModel.resultData
        if (response.isSuccess) {
            // Both setValue calls are delivered synchronously to active observers, so they see the
            // message action before ArticleRemovedAction replaces it.
            deferred.setValue(ErrorResultAction(2131886366, null))
            deferred.setValue(ArticleRemovedAction)
        }
        if (response.isFailure) {
            deferred.setValue(ErrorResultAction(2131886363, null))
        }
    }
}

/*
 * Loads one article by param and reports the outcome through the view model. A non-null article
 * goes to articleData and is followed by RetryAction on resultData. A successful null result sets
 * EmptyAction, and a failed result sets nothing.
 */
package app.article

import app.response2.EmptyAction.INSTANCE as EmptyAction
import app.response2.RetryAction.INSTANCE as RetryAction
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetArticleByIdParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

internal class FetchArticleContinuation(private val viewModel: ForumResponseViewModel, private val param: GetArticleByIdParam) {
    suspend operator fun invoke() {
        val deferred: Result<ArticleEntity?> = viewModel.forumRepository.getArticle(param)
        if (deferred.isSuccess) {
            val data = deferred.getOrNull()
            if (data != null) {
                // setValue is synchronous, so articleData already holds the new article when
                // resultData observers receive RetryAction.
                viewModel.articleData.setValue(data)
                viewModel.resultData.setValue(RetryAction)
            } else {
                viewModel.resultData.setValue(EmptyAction)
            }
        }
    }
}

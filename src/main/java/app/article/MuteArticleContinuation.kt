/*
 * Mutes an article on the server, then publishes a copy of it with isMute set to true to
 * articleData.
 */
package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleMuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

internal class MuteArticleContinuation(private val article: ArticleEntity, private val viewModel: ForumResponseViewModel) {
    suspend operator fun invoke() {
        val param = SetArticleMuteStatusParam(article.articleId)
        viewModel.forumRepository.setArticleToMuteStatus(param)
        // The repository's return value is not inspected, so the muted copy is published once the
        // call returns.
        viewModel.articleData.setValue(article.copy(
            isMute = true
        ))
    }
}

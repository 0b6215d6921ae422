/*
 * Removes a reaction from an article. The reaction's type is passed through f_2.C and sent
 * together with the article id in RemoveArticleReactionParam.
 */
package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

internal class RemoveArticleReactionContinuation(private val article: ArticleEntity, private val reaction: ReactionsEnum, private val viewModel: ForumResponseViewModel) {
    suspend operator fun invoke() {
        val param = RemoveArticleReactionParam(article.articleId, com.bumptech.glide.f_2.C(reaction.type))
        // The result is not read, and no LiveData in the view model is updated by this call.
        viewModel.forumRepository.removeArticleReaction(param)
    }
}

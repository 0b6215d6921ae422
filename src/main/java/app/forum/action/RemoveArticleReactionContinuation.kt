/*
 * Asks the repository to remove one reaction from an article, passing the reaction's type through
 * GlideTrace.any as the reactions value. The result is not read, and the local article list is not
 * changed.
 */
package app.forum.action

import com.bumptech.glide.GlideTrace
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

class RemoveArticleReactionContinuation(
    val article: ArticleEntity,
    val reaction: ReactionsEnum,
    val viewModel: ForumSearchResultViewModel
) {
    suspend operator fun invoke() {
        viewModel.forumRepository.removeArticleReaction(
            RemoveArticleReactionParam(
                articleId = article.articleId,
                reactions = GlideTrace.any(reaction.type)
            )
        )
    }
}

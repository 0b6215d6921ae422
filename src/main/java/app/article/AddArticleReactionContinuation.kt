/*
 * Sends one reaction on an article to the forum repository, passing the reaction's type through
 * f_2.C; nothing in the view model is updated afterwards.
 */
package app.article

import com.bumptech.glide.f_2
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

suspend fun ForumResponseViewModel.addArticleReaction(
    article: ArticleEntity,
    reactionsEnum: ReactionsEnum,
) {
    forumRepository.addArticleReaction(
        AddReactionParam(
            articleId = article.articleId,
            reactions = f_2.C(reactionsEnum.type)
        )
    )
}

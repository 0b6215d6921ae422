/*
 * Adds a reaction to an article by sending the article id and the reaction's type to the forum
 * repository; the result is not checked, so nothing in the view model changes here.
 */
package app.forum.action

import app.forum.action.ForumSearchResultViewModel as ForumViewModel
import com.bumptech.glide.f_2
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

suspend fun ForumViewModel.addReaction(article: ArticleEntity, reaction: ReactionsEnum) {
    forumRepository.addArticleReaction(
        AddReactionParam(
            articleId = article.articleId,
            reactions = f_2.C(reaction.type)
        )
    )
}

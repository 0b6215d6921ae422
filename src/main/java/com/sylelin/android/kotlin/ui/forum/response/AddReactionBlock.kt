/*
 * Sends a reaction for one article to the forum repository, built from the article id and the
 * reaction's type passed through c_2.y. The call's result is not read, so no UI event follows
 * either way.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.bumptech.glide.c_2
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.AddReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

internal suspend fun ResponseViewModel.addReactionBlock(articleEntity: ArticleEntity, reaction: ReactionsEnum) {
    val p = AddReactionParam(
        articleEntity.articleId,
        c_2.y(reaction.type)
    )
    forumRepository.addArticleReaction_gIAlu_s(p)
}

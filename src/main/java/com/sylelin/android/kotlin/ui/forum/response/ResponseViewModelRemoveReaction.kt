/*
 * Sends a request to drop one reaction from an article; no local view-model state is changed here.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleReactionParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

suspend fun ResponseViewModel.removeReaction(articleEntity: ArticleEntity, reactionsEnum: ReactionsEnum) {
    forumRepository.removeArticleReaction (
        RemoveArticleReactionParam(
            articleId = articleEntity.articleId,
            reaction = listOf(reactionsEnum.type)
        )
    )
}

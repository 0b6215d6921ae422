/*
 * Unmutes an article through the repository and publishes an unmuted copy only when the call
 * succeeds.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.SetArticleUnmuteStatusParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

suspend fun ResponseViewModel.unmuteArticle(articleEntity: ArticleEntity) {
    forumRepository.setArticleToUnmuteStatus(
        SetArticleUnmuteStatusParam(articleId = articleEntity.articleId)
    ).onFailure { return }
    _article.value = articleEntity.copy(isMuted = false)
}

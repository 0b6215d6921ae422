/*
 * Asks the repository to delete an article and reports the outcome to the UI as one-shot events in
 * _uiEvent.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveArticleParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity

suspend fun ResponseViewModel.removeArticle(articleEntity: ArticleEntity) {
    val result = forumRepository.removeArticle(
        RemoveArticleParam(
            articleId = articleEntity.articleId
        )
    )
    if (result.isSuccess) {
        // On success two events are set back to back: the deleted toast first, then
        // OnDeleteArticleSuccess, which lets the screen react to the deletion.
        _uiEvent.value = ResponseUiEvent.ShowToastMsg(R.string.toast_msg_post_deleted)
        _uiEvent.value = ResponseUiEvent.OnDeleteArticleSuccess
    }
    // A failed Result never passes the isSuccess branch above, so exactly one of the two outcomes
    // is reported.
    result.exceptionOrNull()?.let {
        _uiEvent.value = ResponseUiEvent.ShowToastMsg(R.string.toast_msg_unknown_error)
    }
}

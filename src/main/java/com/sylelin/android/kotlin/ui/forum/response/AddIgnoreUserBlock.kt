/*
 * Asks the common repository to block the given user one way by user id. On success it sends a
 * toast naming displayName, then an ignore-success event carrying userId and isArticle. On failure
 * nothing is sent.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam

internal suspend fun ResponseViewModel.addIgnoreUserBlock(userId: Long, displayName: String, isArticle: Boolean) {
    val param = AddSingleWayBlockByUserIdParam(userId)
    val p = commonRepository.addSingleWayBlockUserByUserId_gIAlu_s(param)
    if (p.isSuccess) {
        _uiEvent.j(ResponseUiEvent.ShowToastMsg(R.string.forum_ignore_user_txt, displayName))
        _uiEvent.j(ResponseUiEvent.OnIgnoreUserSuccess(userId, isArticle))
    }
}

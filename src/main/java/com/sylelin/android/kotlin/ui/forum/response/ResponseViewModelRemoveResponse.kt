/*
 * Deletes a response on the server and, on success, marks the matching entry in _responses as
 * deleted and shows a toast; failures only show a generic error toast.
 */
package com.sylelin.android.kotlin.ui.forum.response

import com.sylelin.android.R
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveResponseParam

suspend fun ResponseViewModel.removeResponse(
    responseId: Long,
    articleId: Long,
    myMemberId: Long
) {
    val result = forumRepository.removeResponse(
        RemoveResponseParam(
            responseId = responseId,
            articleId = articleId
        )
    )
    if (result.isSuccess) {
        // Only touch the list when the removed response is actually in it
        if (_responses.value?.any { it.responseId == responseId } == true) {
            // Works on a mutable copy, then assigns the whole new list, so _responses receives a
            // new list instance rather than a change made in place.
            _responses.value = _responses.value
                ?.toMutableList()
                ?.let { list ->
                    val index = list.indexOfFirst {
                        it.responseId == responseId
                    }
                    // If the id is not found, the let block yields null instead of a list.
                    if (index == -1) return@let null
                    val old = list[index]
                    // The entry is kept in place and only flagged DELETED with myMemberId as last
                    // modifier; for ids [5, 7, 9], removing 7 replaces index 1 and the list stays
                    // three long.
                    val item = old.copy(
                        type = ResponseEnumType.DELETED,
                        lastModifiedBy = myMemberId
                    )
                    list[index] = item
                    list
                }
        }
        _uiEvent.value = ResponseUiEvent.ShowToastMsg(R.string.toast_msg_post_deleted)
    }
    result.exceptionOrNull()?.let {
        _uiEvent.value = ResponseUiEvent.ShowToastMsg(R.string.toast_msg_unknown_error)
    }
}

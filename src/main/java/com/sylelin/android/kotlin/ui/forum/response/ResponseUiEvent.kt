/*
 * Sealed set of one-off events for a forum response screen, so a `when` over them can be
 * exhaustive without an else branch.
 */
package com.sylelin.android.kotlin.ui.forum.response

sealed class ResponseUiEvent {
    object InitDataSuccess: ResponseUiEvent()
    object InitDataFailed: ResponseUiEvent()

    /**
     * Being a data class, two scroll events with the same id compare equal.
     */
    data class ScrollToResponse(val responseId: Long): ResponseUiEvent()

    /**
     * Plain classes compare by identity, so equal-looking instances stay distinct.
     */
    class ShowToastMsg(val stringResId: Int, val arg1: Any? = null): ResponseUiEvent()
    class OnIgnoreUserSuccess(val userId: Long, val isArticle: Boolean): ResponseUiEvent()

    object ApiLoading : ResponseUiEvent()
    object ApiSuccess : ResponseUiEvent()

    object OnResponseSending : ResponseUiEvent()
    object OnResponseSend : ResponseUiEvent()

    object OnDeleteArticleSuccess : ResponseUiEvent()
}

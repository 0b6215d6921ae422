/*
 * Deletes one response on the server and, on success, marks it deleted in the loaded list instead
 * of dropping it. The matching entry is replaced by a copy with type DELETED and deleterId set to
 * targetArticleId. Either outcome then sets an ErrorResultAction on resultData, with one resource
 * id for success and another for failure.
 */
package app.article

import app.response2.ErrorResultAction
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.RemoveResponseParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RemoveResponseContinuation(private val responseId: Long, private val articleId: Long, private val viewModel: ForumResponseViewModel, private val targetArticleId: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deferredList: Result<Unit> = viewModel.forumRepository.removeResponse(
            RemoveResponseParam(
                responseId,
                articleId
            )
        )
        val deferred = viewModel.resultData
        if (deferredList.isSuccess) {
                val responseList = viewModel.responseListData.value
                // The any check confirms the id is present, so indexOfFirst below returns a real
                // index rather than -1. A null list or no match skips the list update but still
                // reports success.
                if (responseList?.any { response ->
                        response.responseId == responseId
                    } == true) {
                    // A fresh ArrayList copy is edited and then set, so the list instance
                    // previously held by responseListData is left unchanged.
                    val responseList = viewModel.responseListData.value?.let { response ->
                        ArrayList(response)
                    }
                    if (responseList != null) {
                        // Keep the removed response in the list, marked as deleted
                        val deferredAction = responseList.indexOfFirst { response ->
                            response.responseId == responseId
                        }
                        // Example: with list ids 5, 7, 9 and responseId 7 the index is 1, and only
                        // that entry is replaced, so the size and the positions of the others stay
                        // the same.
                        responseList[deferredAction] = responseList[deferredAction].copy(
                            type = ResponseEnumType.DELETED,
                            deleterId = targetArticleId
                        )
                        viewModel.responseListData.setValue(responseList)
                    }
                }
                deferred.setValue(ErrorResultAction(2131886366, null))
            }
        if (deferredList.isFailure) {
            deferred.setValue(ErrorResultAction(2131886363, null))
        }
    }
}

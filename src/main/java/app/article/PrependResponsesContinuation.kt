/*
 * Fetches an earlier page of responses, sorts it with comparator mode 3 and inserts it at the
 * front of the current list, then posts prevToken to keywordInput. Unlike the append path it uses
 * postValue, so both updates are queued to the main thread rather than applied immediately.
 */
package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam

internal class PrependResponsesContinuation(private val viewModel: ForumResponseViewModel, private val param: GetResponseListParam) {
    suspend operator fun invoke() {
        val deferred = viewModel.forumRepository.getForumResponseList(param)
        if (deferred.isSuccess) {
            val response = deferred.getOrThrow()
            val responseList = viewModel.responseListData.value?.let { ArrayList(it) }
            val addList = response.data?.sortedWith(ResponseComparator(3))
                if (viewModel.responseListData.value != null) {
                    if (responseList != null) {
                        if (addList != null) {
                            // The merged list is not re-sorted. Its order depends on the new page
                            // being sorted on its own and placed before the existing items.
                            responseList.addAll(0, addList)
                        }
                    }
                    viewModel.responseListData.postValue(responseList)
                }
                viewModel.keywordInput.postValue(response.prevToken)
            }
    }
}

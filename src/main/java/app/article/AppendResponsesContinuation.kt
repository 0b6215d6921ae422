/*
 * Fetches the next page of responses and appends it to the view model's current list, then
 * re-sorts the merged list with comparator mode 2. On success it also sets loadingData to true and
 * stores the page's nextToken in searchKeywordData. A failed result leaves every LiveData
 * untouched.
 */
package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam

internal class AppendResponsesContinuation(private val viewModel: ForumResponseViewModel, private val param: GetResponseListParam) {
    suspend operator fun invoke() {
        val deferred = viewModel.forumRepository.getForumResponseList(param)
        if (deferred.isSuccess) {
            val response = deferred.getOrThrow()
            // The current list is copied first, so the list instance held by responseListData is
            // not changed in place; the merged copy replaces it through the value setter.
            val responseList = viewModel.responseListData.value?.let { ArrayList(it) }
            val addList = response.data?.let { ArrayList(it) }
                // When no list is loaded yet, the fetched page is dropped rather than becoming the
                // first list, but loadingData and the token below are still set.
                if (viewModel.responseListData.value != null) {
                    if (responseList != null) {
                        if (addList != null) {
                            responseList.addAll(addList)
                            // A list of zero or one element is left unsorted.
                            if (responseList.size > 1) {
                                responseList.sortWith(ResponseComparator(2))
                            }
                        }
                    }
                    viewModel.responseListData.value = responseList
                }
                viewModel.loadingData.value = true
                viewModel.searchKeywordData.value = response.nextToken
            }
    }
}

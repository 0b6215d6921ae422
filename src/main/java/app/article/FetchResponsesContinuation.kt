/*
 * Loads the first view of an article's responses and picks one of two paths on
 * viewModel.responseId. If the id is not -1, the repository's surrounding-responses flow is
 * collected by ActionCollector with kind 21. Otherwise a single page is fetched, and it replaces
 * responseListData, sorted with comparator mode 0. That page's nextToken goes to searchKeywordData
 * and its prevToken to keywordInput.
 */
package app.article

import app.response2.EmptyAction
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetResponseListParam
import com.sylelin.android.kotlin.ui.forum.home.ui_enum.ResponseDirection
import app.collector.ActionCollector

internal class FetchResponsesContinuation(private val viewModel: ForumResponseViewModel, private val direction: ResponseDirection, private val cursor: Long?, private val filter: String?) {
    suspend operator fun invoke() {
        val responseId = viewModel.responseId
        // Both paths send only the direction's apiInt; the enum itself is not passed on.
        val directionInt = direction.apiInt
            // A known response id loads the responses around it instead of a plain page
            if (responseId != -1.toLong()) {
                // On this path cursor and filter are not used at all.
                viewModel.forumRepository
                    .fetchSurroundingResponses(
                        viewModel.articleId,
                        responseId,
                        directionInt,
                    ).collect(
                        ActionCollector(21, viewModel)
                    )
            } else {
                // The direction's apiInt is sent as the page direction; cursor and filter pass
                // through unchanged, null included.
                val param = GetResponseListParam(
                    direction = directionInt,
                    afterId = cursor,
                    pageToken = filter,
                    articleId = viewModel.articleId
                )
                val response = viewModel.forumRepository.getForumResponseList(param)
                if (response.isSuccess) {
                    val listResponse = response.getOrThrow()
                    viewModel.responseListData.value =
                        listResponse.data?.sortedWith(ResponseComparator(0))
                    viewModel.searchKeywordData.value = listResponse.nextToken
                    viewModel.keywordInput.value = listResponse.prevToken
                }
                // On failure only EmptyAction is set; the list and both tokens keep their previous
                // values.
                if (response.isFailure) {
                    viewModel.resultData.value = EmptyAction.INSTANCE
                }
            }
    }
}

/*
 * Fetches one page of forum search results, then posts that page and the tab's load-more state.
 * The paging token lives in tabController.query. It is null for a fresh search, is sent as
 * pageToken, and is replaced by nextToken on success.
 */
package app.forum.action

import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetSearchResultParam
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository
import app.analytics.AnalyticsHelper

suspend fun searchArticlesCoroutine(
    forumRepository: ForumRepository,
    value: MutableLiveData<QueriesState>,
    query: CharSequence?,
    loadMoreStates: Map<*, MutableLiveData<LoadMoreMode>>,
    tabController: ForumTabController
) {
    // A null query is sent as an empty keyword.
    val searchText = query?.toString() ?: ""
    val request = GetSearchResultParam(keyword = searchText, pageToken = tabController.query)
    forumRepository.searchArticle(request)
            .onSuccess {
                AnalyticsHelper.logEventWith(searchText.toSearchParams(tabController), FirebaseAnalytics.Event.SEARCH)

                val items = it.data ?: emptyList<ArticleEntity>()
                // QueriesState receives only this page's items; merging pages is left to its
                // observers.
                value.postValue(QueriesState(items))
                tabController.query = it.nextToken

                // A null nextToken means the last page was reached. Any token enables automatic
                // loading of the next page.
                val state = when (it.nextToken) {
                    null -> LoadMoreMode.NoMoreResult
                    else -> LoadMoreMode.LoadMoreAuto
                }
                loadMoreStates[tabController.tab]?.postValue(state)
            }.onFailure {
                // On failure the token is left unchanged, so a retry requests the same page again.
                loadMoreStates[tabController.tab]?.postValue(LoadMoreMode.Fail)
            }
}

/**
 * The "search" analytics parameters of a forum search: the term, the type "forum", and whether
 * this is a next page (the tab already holds a paging token) or a fresh search.
 */
private fun String.toSearchParams(tabController: ForumTabController) =
    SearchEventLogger(this, "forum", tabController.query == null)

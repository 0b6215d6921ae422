/*
 * Step for one paging result: it either fetches the neighbouring page through the repository's
 * token-based fetch or passes the result through unchanged as a success.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.repository

import com.sylelin.android.kotlin.new_data_layer.forum.model.PagingDataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class FetchSurroundingResponsesFlatMapLatest<T>(
    private val repository: ForumRepositoryImpl,
    private val articleId: Long,
    private val direction: Int
) {
    suspend operator fun FlowCollector<Result<PagingDataResult<List<T>>>>.invoke(value: PagingDataResult<List<T>>) {
        // A non-null prevToken starts a fetch in the stored direction, and
        // FetchSurroundingResponsesFlow merges each fetched page with value; a null prevToken
        // emits value once and completes.
        emitAll(
            if (value.prevToken != null)
                FetchSurroundingResponsesFlow(
                    flow = repository.fetchForumResponsesResultFlow(
                        token = value.prevToken,
                        articleId = articleId,
                        direction = direction
                    ) as Flow<PagingDataResult<List<T>>>,
                    result = value
                )
            else flowOf(
                Result.success(value)
            )
        )
    }
}

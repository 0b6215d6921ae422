/*
 * Requests one page from the owner's repository by page id, page size, optional query and refresh
 * flag, and forwards each result to UserResultCollector for routing.
 */
package app.account2

import kotlin.coroutines.Continuation
import gift.SendGiftResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class PageLoader(
    private val owner: SearchResultViewModel,
    private val pageId: Long,
    private val pageSize: Int,
    private val query: String?,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same PageFlowFn and SourceFlowFn hooks bracket the collection as in CountLoader, so
     * start and end handling stay shared between both loaders.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.repository.fetchPage(pageId, pageSize, query, forceRefresh) as Flow<Result<SendGiftResult>>)
            .onStart(PageFlowFn(owner))
            .onCompletion(SourceFlowFn(owner))
            .collect(UserResultCollector(owner))
    }
}

/*
 * Runs a paged search through the view model's user repository and forwards each result to a
 * ResponseStateCollector bound to the same view model. The ItemsLoader class keeps all eight
 * search arguments so the search can be launched later as a suspend block. Its CoroutineScope
 * argument goes unused.
 */
package app.article

import app.search.collect.SearchFlowRepository
import kotlinx.coroutines.flow.Flow
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun itemsLoader(
    repo: SylelinDetailViewModel,
    startId: Long?,
    endId: Long?,
    offsetId: Long?,
    filter: GiftRecipientType,
    limit: Int,
    query: String,
    flag: Boolean
) {
    // Only the Flow type is checked at runtime. The Result element type is erased and is not
    // verified here.
    @Suppress("UNCHECKED_CAST")
    val flow = (repo.userRepository as SearchFlowRepository)
        .pagedSearchFlow(startId, endId, offsetId, filter, limit, query, flag) as Flow<Result<*>>
    flow.collect(ResponseStateCollector(repo))
}

/**
 * The block the response screen launches on the view model's scope (itemsLoader); the
 * completion slot is filled by the launch itself.
 */
class ItemsLoader(
    private val viewModel: SylelinDetailViewModel,
    private val startId: Long?,
    private val endId: Long?,
    private val offsetId: Long?,
    private val filter: GiftRecipientType,
    private val limit: Int,
    private val query: String,
    private val flag: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        itemsLoader(viewModel, startId, endId, offsetId, filter, limit, query, flag)
}

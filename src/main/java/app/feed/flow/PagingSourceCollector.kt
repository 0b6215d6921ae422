package app.feed.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends a pin request: the repository's pinned id becomes [sylelinId], the newly and the previously
 * pinned plurks are stored again (as clones, so their cells redraw), and the request's value is
 * passed on as a successful result.
 */
class PagingSourceCollector(
    private val collector: FlowCollector<Result<Any>>,
    private val sylelinId: Long,
    private val cache: SylelinRepository,
    private val previousPinnedId: Long
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        cache.pinnedIdState.value = sylelinId
        cache.getSylelin(previousPinnedId)?.let { cache.upsertSylelin(it.shallowClone()) }
        cache.getSylelin(sylelinId)?.let { cache.upsertSylelin(it.shallowClone()) }
        collector.emit(Result.success(value))
    }
}

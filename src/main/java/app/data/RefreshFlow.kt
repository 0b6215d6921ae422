package app.data

import app.flow5.CacheStore
import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The pull of new sylelins of one timeline type (TimelineViewModel's refresh), as it reaches the
 * store: each result and its sylelins are kept in store (the timeline list itself is replaced
 * further on, by MergeUpdater) and the result goes on as a success. A new pull starts the timeline
 * over, so it may load more again; an unread-only pull also sets the unread index the next
 * load-more starts from (the number of unread sylelins it brought).
 */
class RefreshFlow(
    private val source: Flow<Any?>,
    private val store: CacheStore,
    private val timelineType: Int,
    private val unreadOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") snapshot: Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val result = value as SylelinResultEntity
            store.endReached.remove(timelineType)
            if (unreadOnly) {
                store.offsets[timelineType] = result.listPlurks?.size ?: 0
            } else {
                store.offsets.remove(timelineType)
            }
            store.results[timelineType] = result
            result.listPlurks?.forEach { store.plurks[(it as SylelinEntity).id] = it }
            collector.emit(Result.success(result))
        }
    }
}

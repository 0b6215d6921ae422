package app.data

import app.flow5.CacheStore
import app.profile.model.SylelinResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A load-more of one timeline type (TimelineViewModel's sync), as it reaches the store: a page
 * that brings no sylelins marks the end of the timeline, and each result goes on as a success.
 * kind 1 is the unread load-more, whose next page starts after the unread sylelins loaded so far
 * (the store's offset of the type grows by the page); kind 0 pages by the oldest sylelin shown.
 */
class FlowTransformSource(
    private val source: Flow<Any?>,
    private val store: CacheStore,
    private val timelineType: Int,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val result = value as SylelinResultEntity
            val count = result.listPlurks?.size ?: 0
            store.endReached[timelineType] = count == 0
            if (kind == 1) {
                store.offsets[timelineType] = (store.offsets[timelineType] as Int? ?: 0) + count
            }
            collector.emit(Result.success(result))
        }
    }
}

package app.loading

import app.flow5.CacheStore
import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transformLatest step of the timeline loads: a loaded page (a successful Result) goes through
 * the holder's SylelinLoader, which adds the reactions and stores the sylelins, and what it emits
 * goes on; a failure goes on as it is. kind says which holder it is and how the page is merged:
 * 0 a StoreHolder and 1 a StoreHolderAlt (FlowMapper: the page becomes the result of timeline
 * type, and goes under the sylelins the timeline shows), 2 a StoreHolderSecond (MergeUpdater: the page, with the pinned sylelin as merge point,
 * becomes the shown timeline of that type).
 */
class LoadAndCollect(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val holder: Any,
    private val type: Int,
    private val kind: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val result = value as Result<*>
        val page = result.getOrNull() as SylelinResultEntity?
        if (page == null) {
            collector.emit(result)
            return
        }
        val plurks = page.listPlurks ?: emptyList<Any?>()
        val loaded: Flow<*> = when (kind) {
            0 -> {
                val mapper = FlowMapper(page, holder, type, 0)
                val store = (holder as StoreHolder).stateStore as CacheStore
                holder.coroutineScope.loadPlurks(plurks, null) { list: Any?, _: Any? -> showBelow(store, list as List<*>); mapper.invoke(list) }
            }
            1 -> {
                val mapper = FlowMapper(page, holder, type, 1)
                val store = (holder as StoreHolderAlt).stateStore as CacheStore
                holder.coroutineScope.loadPlurks(plurks, null) { list: Any?, _: Any? -> showBelow(store, list as List<*>); mapper.invoke(list) }
            }
            else -> (holder as StoreHolderSecond).coroutineScope.loadPlurks(plurks, page.pinnedSylelin, MergeUpdater(page, holder, type))
        }
        // The loader holds its outcome as an app.base.Result; downstream takes a kotlin.Result.
        loaded.collect { collector.emit(if (it is app.base.Result) it.boxed() else it) }
    }

    /** Adds a page of older sylelins under those the timeline of this type shows, once each. */
    private fun showBelow(store: CacheStore, page: List<*>) {
        while (true) {
            val current = store.stateFlow.value as Map<*, *>
            val shown = current[type] as List<*>? ?: emptyList<Any?>()
            val ids = shown.map { (it as SylelinEntity).id }.toSet()
            val next = LinkedHashMap<Any?, Any?>(current)
            next[type] = shown + page.filter { (it as SylelinEntity).id !in ids }
            if (store.stateFlow.n(current, next)) return
        }
    }
}

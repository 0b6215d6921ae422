package app.timeline3

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a timeline's rows in step with the sylelin cache: whenever a cached sylelin changes (liked,
 * replurked, muted, bookmarked), the row showing it is redrawn from the cache. Rows the cache does
 * not hold (ads among them) stay as they are. Launched by TimelineFragment while its view exists.
 */
class SylelinListCollector(
    private val fragment: TimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.getTimelineViewModel().repository
        repository.plurksFlow.collect { cached ->
            val cache = cached as Map<*, *>
            val adapter = fragment.getTimelineAdapter()
            val current = adapter.currentList
            if (current.isEmpty()) return@collect
            var changed = false
            val updated = current.map { row ->
                val sylelin = row as SylelinEntity
                val fresh = if (sylelin.nativeAdView == null) cache[sylelin.id] as SylelinEntity? else null
                if (fresh != null && fresh != sylelin) {
                    changed = true
                    fresh
                } else {
                    sylelin
                }
            }
            if (changed) adapter.submitList(updated)
        }
    }
}

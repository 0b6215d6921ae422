package app.timeline3

import app.flow5.CacheStore
import app.profile.model.SylelinEntity
import app.timeline5.FilterFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a timeline's rows in step with the sylelin cache: whenever a cached sylelin changes (liked,
 * replurked, muted, bookmarked), the row showing it is redrawn from the cache. Rows the cache does
 * not hold (ads among them) stay as they are; the row of a sylelin deleted from the cache goes.
 * Launched by TimelineFragment while its view exists.
 */
class SylelinListCollector(
    private val fragment: TimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.getTimelineViewModel().repository
        var previous: Map<*, *> = emptyMap<Any?, Any?>()
        repository.plurksFlow.collect { cached ->
            val cache = cached as Map<*, *>
            // A sylelin that the cache held and no longer holds was deleted: its row goes, and so
            // does its place in the page's timelines.
            val deleted = previous.keys - cache.keys
            previous = cache
            if (deleted.isNotEmpty()) ((fragment as? FilterFragment)?.state?.repository as? CacheStore)?.remove(deleted)
            val adapter = fragment.getTimelineAdapter()
            // The list submitted last, not currentList: a diff still running would be undone.
            val current = fragment.submittedPlurks
            if (current.isEmpty()) return@collect
            var changed = false
            val updated = current.mapNotNull { row ->
                val sylelin = row as SylelinEntity
                val fresh = if (sylelin.nativeAdView == null) cache[sylelin.id] as SylelinEntity? else null
                if (sylelin.nativeAdView == null && sylelin.id in deleted) {
                    changed = true
                    null
                } else if (fresh != null && fresh != sylelin) {
                    changed = true
                    fresh
                } else {
                    sylelin
                }
            }
            if (changed) {
                fragment.submittedPlurks = updated
                adapter.submitList(updated)
            }
        }
    }
}

package app.feed.flow

import app.profile.model.SylelinResultEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the cached sylelin's replurker id on each emitted result.
 */
class ReadMarkCollector(
    private val collector: FlowCollector<Result<SylelinResultEntity>>,
    private val cache: SylelinRepository,
    private val sylelinId: Long
) : FlowCollector<SylelinResultEntity> {
    override suspend fun emit(value: SylelinResultEntity) {
        val result = value
        val rawSylelin = result.sylelin
        // The replurker id comes from the cached copy under sylelinId; with no cached copy or no
        // sylelin, the result passes through unchanged.
        val cachedSylelin = rawSylelin?.let {
            val existing = cache.getSylelin(sylelinId)
            if (existing != null) {
                it.shallowClone(replurkerId = existing.replurkerId)
            } else {
                it
            }
        }
        // Always emits success, and the merged sylelin is not written back to the cache.
        collector.emit(Result.success(SylelinResultEntity.copy(result, cachedSylelin, null, null, 40)))
    }
}

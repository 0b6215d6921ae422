package app.feed.flow

import app.profile.model.SylelinEntity
import app.profile.model.SylelinResultEntity
import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Caches the plurks carried by upstream values and forwards the values as successful results.
 */
class SylelinEventCollector(
    private val collector: FlowCollector<Result<Any>>,
    private val cache: SylelinRepository,
    private val caseIndex: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // caseIndex fixes the type of value: a sylelin for 0, a number for 6, a result otherwise; a
        // mismatch throws on the cast.
        when (caseIndex) {
            0 -> {
                cache.putSylelin(value as SylelinEntity)
                collector.emit(Result.success(value))
            }
            6 -> {
                val sylelinId = (value as Number).toLong()
                // Clear the pinned sylelin on the user and in the cache
                User.getUserObject()?.pinnedSylelinId = -1L
                // -1 marks no pinned sylelin, cleared on both the user object, when present, and the
                // cache.
                cache.pinnedIdState.value = -1L
                val existing = cache.getSylelin(sylelinId)
                // Only a sylelin already cached is re-upserted as a clone; an unknown id adds
                // nothing.
                if (existing != null) {
                    cache.upsertSylelin(existing.shallowClone())
                }
                collector.emit(Result.success(sylelinId))
            }
            else -> {
                val result = value as SylelinResultEntity
                val cachedSylelin = result.sylelin
                // Results without a sylelin are forwarded but not cached.
                if (cachedSylelin != null) {
                    cache.putSylelin(cachedSylelin)
                }
                collector.emit(Result.success(result))
            }
        }
    }
}

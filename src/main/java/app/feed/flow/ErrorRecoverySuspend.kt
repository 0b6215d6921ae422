package app.feed.flow

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Reverts the cached sylelin when the flow fails and emits the failure.
 */
class ErrorRecoverySuspend(
    private val cache: SylelinRepository,
    private val sylelin: SylelinEntity,
    private val caseIndex: Int
) : suspend (FlowCollector<Result<Any>>, Throwable) -> Unit {
    /** As the repository builds it, with the (unused) completion of a suspend lambda. */
    constructor(cache: SylelinRepository, sylelin: SylelinEntity, completion: Continuation<*>?, caseIndex: Int) :
        this(cache, sylelin, caseIndex)

    override suspend fun invoke(collector: FlowCollector<Result<Any>>, throwable: Throwable) {
        when (caseIndex) {
            // Each case undoes what its action's first step wrote: 0 a like, 2 a replurk, 3 an
            // unlike, any other an unreplurk. sylelin is the one the action started from, so its
            // counts are the ones to restore: a like that fails on 5 likes leaves 5.
            0 -> cache.putSylelin(sylelin.shallowClone(
                favorite = false,
                favoriteCount = sylelin.favoriteCount
            ))
            1 -> cache.updateReplyCount(sylelin.id, sylelin.isUnread)
            2 -> cache.putSylelin(sylelin.shallowClone(
                replurked = false,
                replurkersCount = sylelin.replurkersCount
            ))
            3 -> cache.putSylelin(sylelin.shallowClone(
                favorite = true,
                favoriteCount = sylelin.favoriteCount
            ))
            else -> cache.putSylelin(sylelin.shallowClone(
                replurked = true,
                replurkersCount = sylelin.replurkersCount
            ))
        }
        // The cache is reverted before the failure is emitted, so collectors see restored state.
        collector.emit(Result.failure(throwable))
    }
}

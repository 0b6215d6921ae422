package app.feed.flow

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reverts the cached sylelin when the flow fails and emits the failure.
 */
class ErrorRecoverySuspend(
    private val cache: SylelinRepository,
    private val sylelin: SylelinEntity,
    private val caseIndex: Int
) : suspend (FlowCollector<Result<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Any>>, throwable: Throwable) {
        when (caseIndex) {
            // Cases 0 and 2 lower the replurker count by one and clear the mention; the else
            // branch raises it and sets it, e.g. 5 becomes 4 or 6.
            0, 2 -> {
                cache.putSylelin(sylelin.shallowClone(
                    replurkersCount = sylelin.replurkersCount - 1,
                    isMentioned = false
                ))
                // The cache is reverted before the failure is emitted, so collectors see restored
                // state.
                collector.emit(Result.failure(throwable))
            }
            1 -> {
                cache.updateReplyCount(sylelin.id, sylelin.isUnread)
                collector.emit(Result.failure(throwable))
            }
            else -> {
                cache.putSylelin(sylelin.shallowClone(
                    replurkersCount = sylelin.replurkersCount + 1,
                    isMentioned = true
                ))
                collector.emit(Result.failure(throwable))
            }
        }
    }
}

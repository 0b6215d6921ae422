package app.feed.flow

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Restores the previous count on the cached sylelin when the flow fails and emits the failure.
 */
class RetryErrorSuspend(
    private val cache: SylelinRepository,
    private val sylelin: SylelinEntity,
    private val count: Int,
    private val caseIndex: Int
) : suspend (FlowCollector<Result<Any>>, Throwable) -> Unit {
    /** As the repository builds it, with the (unused) completion of a suspend lambda. */
    constructor(cache: SylelinRepository, sylelin: SylelinEntity, count: Int, completion: Continuation<*>?, caseIndex: Int) :
        this(cache, sylelin, count, caseIndex)

    override suspend fun invoke(collector: FlowCollector<Result<Any>>, throwable: Throwable) {
        // Rewrites the count captured at construction before emitting, so downstream reads the
        // restored value.
        cache.putSylelin(sylelin.shallowClone(isUnread = count))
        collector.emit(Result.failure(throwable))
    }
}

/*
 * Runs the count request for one user id through the owner's repository as a suspending block and
 * hands each result to ResultCollector; the scope and continuation arguments go unused.
 */
package app.account2

import kotlin.coroutines.Continuation
import gift.SendGiftCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class CountLoader(
    private val owner: SearchResultViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * onStart runs PageFlowFn before the first value and onCompletion runs SourceFlowFn once the
     * flow ends, whether normally, by failure or by cancellation; the repository flow is cast
     * unchecked to check results.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Same pipeline as PageLoader, but collects check results.
        (owner.repository.fetchCount(userId) as Flow<Result<SendGiftCheckResult>>)
            .onStart(PageFlowFn(owner))
            .onCompletion(SourceFlowFn(owner))
            .collect(ResultCollector(owner))
    }
}

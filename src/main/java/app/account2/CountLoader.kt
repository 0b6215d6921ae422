package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class CountLoader(
    private val owner: SearchResultViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same pipeline as PageLoader, but passes 1 to SourceFlowFn and collects check results.
        owner.repository.fetchCount(userId)
            .onStart(CountFlowFn(owner))
            .onCompletion(SourceFlowFn(owner, 1))
            .collect(ResultCollector(owner))
    }
}

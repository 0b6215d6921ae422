package app.account2

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class CountLoader(
    private val owner: SearchResultViewModel,
    private val userId: Long
) {
    suspend operator fun invoke() {
        // Same pipeline as PageLoader, but passes 1 to SourceFlowFn and collects check results.
        owner.repository.fetchCount(userId)
            .onStart(CountFlowFn(owner))
            .onCompletion(SourceFlowFn(owner, 1))
            .collect(ResultCollector(owner))
    }
}

/*
 * Routes each check result: a success goes to the owner's checkResultFlow, and a failure emits
 * ClearedState on errorFlow.
 */
package app.account2

import gift.SendGiftCheckResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集結果
 */
internal class ResultCollector(
    private val owner: SearchResultViewModel
) : FlowCollector<Result<SendGiftCheckResult>> {

    override suspend fun emit(value: Result<SendGiftCheckResult>) {
        value.onSuccess { owner.checkResultFlow.emit(it) }

        // A Result is either success or failure, so exactly one emit runs per value.
        if (value.exceptionOrNull() != null) {
            owner.errorFlow.emit(ClearedState)
        }
    }
}

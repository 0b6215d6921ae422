/*
 * Routes each page result: a success goes to the owner's resultFlow, and a failure emits
 * DismissedState on errorFlow.
 */
package app.account2

import gift.SendGiftResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集結果
 */
internal class UserResultCollector(
    private val owner: SearchResultViewModel
) : FlowCollector<Result<SendGiftResult>> {

    override suspend fun emit(value: Result<SendGiftResult>) {
        value.onSuccess { owner.resultFlow.emit(it) }

        // Only one branch runs per value, since a Result is success or failure.
        if (value.exceptionOrNull() != null) {
            owner.errorFlow.emit(DismissedState)
        }
    }
}

/*
 * Turns each Result<Unit> into exactly one emitter event: FabFrame on success and DashDot on
 * failure, since the two checks are exclusive.
 */
package app.feed2

import kotlinx.coroutines.flow.FlowCollector

class ResultFlowCollector(
    val repository: TimelineScreenViewModel
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        if (value.isSuccess) {
            repository.emitter.emit(FabFrame)
        }
        if (value.isFailure) {
            repository.emitter.emit(DashDot)
        }
    }
}

/*
 * Turns each Boolean result into a request event. A success emits SendGiftCheckSuccess carrying
 * the value, and a failure emits the shared SendGiftError instance.
 */
package app.article

import kotlinx.coroutines.flow.FlowCollector

class FlagResultCollector(
    val viewModel: SylelinDetailViewModel
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(result: Result<Boolean>) {
        result.onSuccess { value ->
            viewModel.requestFlow.emit(SendGiftCheckSuccess(value))
        }
        result.exceptionOrNull()?.let {
            viewModel.requestFlow.emit(SendGiftError.INSTANCE)
        }
    }
}

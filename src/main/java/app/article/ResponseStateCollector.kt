package app.article

import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the result of sending a gift for the sylelin shown (itemsLoader): the screen hears of a
 * sent gift as SendGiftSuccess and of a failed one as SendGiftError, through the view model's
 * request flow.
 */
class ResponseStateCollector(
    private val viewModel: SylelinDetailViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            viewModel.requestFlow.emit(SendGiftSuccess.INSTANCE)
        } else {
            viewModel.requestFlow.emit(SendGiftError.INSTANCE)
        }
    }
}

package app.account4

/**
 * Wraps the message as a ShowErrorMessage event for eventChannel.
 */
suspend fun emitText(viewModel: BirthdayViewModel, message: String) = viewModel.eventChannel.emit(ShowErrorMessage(message))

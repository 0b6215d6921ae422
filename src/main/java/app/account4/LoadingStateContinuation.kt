package app.account4

suspend fun loadingStateContinuation(owner: AdConfig) {
    // Always emits finish on the owner's event flow, suspending until it is accepted.
    owner.eventFlow.emit(BackStackEvent.finish)
}

package app.account4

suspend fun errorStateContinuation(owner: AdConfig) {
    // Always emits retry on the owner's event flow, suspending until it is accepted.
    owner.eventFlow.emit(BackStackEvent.retry)
}

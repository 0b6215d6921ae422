package app.account4

suspend fun successStateContinuation(owner: AdConfig) {
    // Always emits resetNickname on the owner's event flow, suspending until it is accepted.
    owner.eventFlow.emit(BackStackEvent.resetNickname)
}

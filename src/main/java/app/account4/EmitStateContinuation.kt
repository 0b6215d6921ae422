package app.account4

suspend fun emitStateContinuation(owner: ProfileEventsViewModel) {
    // Always emits weak and suspends until the event flow accepts it.
    owner.eventFlow.emit(PasswordStrengthLevel.weak)
}

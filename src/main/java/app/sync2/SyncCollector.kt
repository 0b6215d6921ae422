package app.sync2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each failed Result into an ErrorEvent; successful results emit nothing.
 */
class SyncCollector : FlowCollector<Result<Any?>> {
    /**
     * SyncLambda passes 0 and RefreshLambda passes 1; the value does not change behaviour.
     */
    val kind: Int
    val owner: TimelineViewModel

    constructor(owner: TimelineViewModel, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    // Both kinds report a failed result the same way.
    override suspend fun emit(value: Result<Any?>) {
        if (kind == 0) {
            if (value.exceptionOrNull() != null) {
                val emitter = owner.events
                emitter.emit(ErrorEvent)
            }
        } else {
            if (value.exceptionOrNull() != null) {
                val emitter = owner.events
                emitter.emit(ErrorEvent)
            }
        }
    }
}

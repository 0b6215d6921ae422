package app.sync2

import kotlinx.coroutines.flow.FlowCollector

/**
 * A Result is either success or failure, so each emission sends exactly one event.
 */
class ResultCollector : FlowCollector<Result<Any?>> {
    val owner: TimelineViewModel

    constructor(owner: TimelineViewModel) {
        this.owner = owner
    }

    override suspend fun emit(value: Result<Any?>) {
        if (value.isSuccess) {
            val emitter = owner.events
            emitter.emit(MarkedReadEvent)
        }
        if (value.exceptionOrNull() != null) {
            val emitter = owner.events
            emitter.emit(ErrorEvent)
        }
    }
}

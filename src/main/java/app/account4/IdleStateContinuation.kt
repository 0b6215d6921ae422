/*
 * Emits BackStackEvent.done on the owner's event flow, whatever collector is passed.
 */
package app.account4

import kotlinx.coroutines.flow.FlowCollector

suspend fun idleStateContinuation(owner: AdConfig, collector: FlowCollector<Message>) {
    owner.eventFlow.emit(BackStackEvent.done)
}

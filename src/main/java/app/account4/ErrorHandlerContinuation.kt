/*
 * Emits BackStackEvent.resetEmail on the owner's event flow, for any collector and throwable
 * passed in.
 */
package app.account4

import kotlinx.coroutines.flow.FlowCollector

suspend fun errorHandlerContinuation(owner: AdConfig, collector: FlowCollector<Message>, throwable: Throwable) {
    owner.eventFlow.emit(BackStackEvent.resetEmail)
}

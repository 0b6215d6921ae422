/*
 * Reports failures from collected Result values to the owner's event channel; kind picks one of
 * three branches, and all three run the same check.
 */
package app.flow7

import kotlinx.coroutines.flow.FlowCollector

// Emits LoadFailure whenever a collected Result carries an exception.
class FailureCollector(val owner: ResponseViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // ModeCollectLambda passes 0, 1 or 2; any other kind falls to else, which behaves the
        // same.
        when (this.kind) {
            0 -> {
                // A non-Result value throws ClassCastException here; a successful Result emits
                // nothing.
                if ((value as Result<*>).exceptionOrNull() != null) {
                    this.owner.eventChannel.emit(LoadFailure)
                }
            }
            1 -> {
                if ((value as Result<*>).exceptionOrNull() != null) {
                    this.owner.eventChannel.emit(LoadFailure)
                }
            }
            else -> {
                if ((value as Result<*>).exceptionOrNull() != null) {
                    this.owner.eventChannel.emit(LoadFailure)
                }
            }
        }
    }
}

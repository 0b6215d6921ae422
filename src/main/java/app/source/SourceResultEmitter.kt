/*
 * Turns each Result from a shortcut flow into view-model state. Kind 0 sets owner.loadState to
 * LOADED. Any other kind emits SourceEventType.ERROR on owner.events, but only for
 * ShortcutException failures.
 */
package app.source

import app.flow2.ShortcutError as ShortcutException
import kotlinx.coroutines.flow.FlowCollector

class SourceResultEmitter(private val owner: ShortcutSettingsViewModel, private val kind: Int) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (kind) {
            0 -> {
                value.exceptionOrNull()?.message

                // Loading ends with every result, whether it succeeded or failed.
                owner.loadState.value = SourceLoadStates.LOADED
            }

            else -> {
                // Successful results do nothing in this branch.
                val error = value.exceptionOrNull()
                if (error != null) {
                    error.message
                    if (error is ShortcutException) {
                        owner.events.emit(SourceEventType.ERROR)
                    }
                }
            }
        }
    }
}

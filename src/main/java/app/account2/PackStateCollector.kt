package app.account2

import android.util.Log
import emoticon.EmoticonEverythingEntity as EmoticonEverything
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a refresh result into ReloadEvent on success or ShowSimpleDialog on failure. The payload is
 * not used.
 */
class PackStateCollector(private val viewModel: EmoticonPackInstallViewModel) :
    FlowCollector<Result<EmoticonEverything>> {
    override suspend fun emit(value: Result<EmoticonEverything>) {
        value.onSuccess { everything ->
            viewModel.emitter.emit(ReloadEvent)
        }
        value.onFailure {
            Log.getStackTraceString(it)
            viewModel.emitter.emit(ShowSimpleDialog)
        }
    }
}

package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectFirstFlow(
    private val source: ShortcutSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Uses the collector shared by all three flows, with index 0 for the load state.
        source.getViewModel().loadState.collect(
            ShortcutSettingsCollector(source, 0)
        )
    }
}

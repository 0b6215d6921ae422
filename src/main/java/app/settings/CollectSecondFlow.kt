package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectSecondFlow(
    private val source: ShortcutSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Uses the same collector class with index 1 for the list state.
        source.getViewModel().state.collect(
            ShortcutSettingsCollector(source, 1)
        )
    }
}

/*
 * Collects the fragment view model's events flow into a ShortcutSettingsCollector tagged with
 * index 2.
 */
package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectThirdFlow(
    private val source: ShortcutSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and delegates to the no-argument operator.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        source.getViewModel().events.collect(
            ShortcutSettingsCollector(source, 2)
        )
    }
}

/*
 * Like its email twin, RegisterEmailFragment runs this in its own coroutine under
 * repeatOnLifecycle(STARTED), because collect suspends and would otherwise block the other
 * collection.
 */
package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the legal links; EmailFlowCollector uses StateCollector with 0 for emailState.
 */
internal class EmailStateCollector(
    private val fragment: RegisterEmailFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.registerViewModel.legalUrlsState.collect(
            StateCollector(fragment, 1),
        )
    }
}

/*
 * RegisterEmailFragment calls run inside repeatOnLifecycle(STARTED), so this collection is
 * cancelled when the view stops and starts over when it starts again; invoke only forwards to run.
 */
package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects emailState; EmailStateCollector uses StateCollector with 1 for the legal links.
 */
class EmailFlowCollector(
    private val fragment: RegisterEmailFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.registerViewModel.emailState.collect(
            StateCollector(fragment, 0),
        )
    }
}

/*
 * Collects the nickname fragment's nicknameState into NicknameStateCollector with 0; invoke and
 * run start the same collection.
 */
package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RegisterStatusCollector(
    private val viewModel: NicknameFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getViewModel().nicknameState.collect(
            NicknameStateCollector(viewModel, 0),
        )
    }

}

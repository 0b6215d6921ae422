package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the password strength; TermsFlowCollector uses the same PasswordStepCollector with 0 for the
 * password state.
 */
class PrivacyFlowCollector(
    private val viewModel: RegisterPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getRegisterViewModel().strengthState.collect(
            PasswordStepCollector(viewModel, 1),
        )
    }

}

package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the password state; PrivacyFlowCollector uses the same PasswordStepCollector with 1 for the
 * strength.
 */
class TermsFlowCollector(
    private val viewModel: RegisterPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getRegisterViewModel().passwordState.collect(
            PasswordStepCollector(viewModel, 0),
        )
    }
}

package verifymodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import phonenumber.VerifyFlowCollector
import phonenumber.VerifyViewModel

/**
 * Sends the code typed on the verification screen; VerifyFlowCollector (any kind past 1) turns the
 * answer into the screen's events and reloads the user after a verified number.
 */
class VerifyPhoneNumberAction(
    private val viewModel: VerifyViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.verifyPhoneNumber(code).collect(VerifyFlowCollector(viewModel, 2))
    }
}

/** Asks for a new code; VerifyFlowCollector kind 1 turns the answer into the screen's events. */
class ResendVerifyCodeAction(
    private val viewModel: VerifyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.resendVerificationCode().collect(VerifyFlowCollector(viewModel, 1))
    }
}

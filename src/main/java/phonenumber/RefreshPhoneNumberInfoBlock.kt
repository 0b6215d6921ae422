package phonenumber

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Fetches the phone number info again (after an update) and hands it to PhoneNumberFlowCollector
 * kind 0. onError runs when the fetch itself throws before answering.
 */
class RefreshPhoneNumberInfoBlock(
    private val viewModel: PhoneNumberViewModel,
    private val onError: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.phoneNumberInfo()
            .catch { onError() }
            .collect(PhoneNumberFlowCollector(viewModel, 0))
    }
}

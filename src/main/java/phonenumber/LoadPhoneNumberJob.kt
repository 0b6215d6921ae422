package phonenumber

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The first fetch of the phone number info when the screen opens; PhoneNumberFlowCollector kind 0
 * turns its result (or failure) into the screen's events.
 */
class LoadPhoneNumberJob(
    private val viewModel: PhoneNumberViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.phoneNumberInfo().collect(PhoneNumberFlowCollector(viewModel, 0))
    }
}

package app.phone.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import phonenumber.PhoneNumberFlowCollector
import phonenumber.PhoneNumberViewModel

/**
 * Sends the number typed on the phone number screen with the picked region; PhoneNumberFlowCollector
 * kind 1 turns the answer (or failure) into the screen's events.
 */
class PhoneNumberRequest(
    private val viewModel: PhoneNumberViewModel,
    private val phoneNumber: String,
    private val countryISOCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.setPhoneNumber(phoneNumber, countryISOCode)
            .collect(PhoneNumberFlowCollector(viewModel, 1))
    }
}

/*
 * Maps each resend-confirmation Result to a PasswordStrengthLevel event on the
 * ProfileEventsViewModel: strong on success, medium on failure.
 */
package app.account4

import app.confirmation.ResendConfirmationEmailEntity
import kotlinx.coroutines.flow.FlowCollector

class ResendConfirmationResultCollector(
    private val owner: ProfileEventsViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (result.isSuccess) {
            // Throws ClassCastException if a success carries anything other than a
            // ResendConfirmationEmailEntity, so strong is emitted only after the cast passes.
            val entity = result.getOrNull() as ResendConfirmationEmailEntity
            owner.eventFlow.emit(PasswordStrengthLevel.strong)
        }
        if (result.exceptionOrNull() != null) {
            owner.eventFlow.emit(PasswordStrengthLevel.medium)
        }
    }
}

/*
 * Runs the preference store's gift eligibility check for one gift id and turns the reply into one
 * flow emission or an exception. A Success with data is mapped to a SendGiftCheckResult and
 * emitted. An Error is thrown as an ApiError. Any other result kind returns Unit without emitting.
 */
package app.bindings

import app.premium.dto.SendGiftCheckErrorDto
import app.premium.dto.SendGiftCheckResultDto
import gift.SendGiftCheckResult
import request.SendEmoPackGiftCheckApiRequest
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.FlowCollector

class GiftCheckResultLambda(val repository: ContextBindings, val giftId: Long) {

    @Throws(Throwable::class)
    suspend fun invoke(receivedResultState: FlowCollector<SendGiftCheckResult>): Any? {
        val preferenceStore = repository.preferenceStore

        val inputRequest = SendEmoPackGiftCheckApiRequest(giftId)
        val responseSendGiftCheck = preferenceStore.checkGiftEligibility(inputRequest)

        if ((responseSendGiftCheck is DataSourceResult.Success<SendGiftCheckResultDto?>)) {

            val sendGiftCheckResultDto = responseSendGiftCheck.data

            val emptyErrorString = "SendGiftCheckResultDto is null"
            // A Success carrying null data is thrown, so collectors never receive an emission
            // without a DTO.
            if (sendGiftCheckResultDto == null) throw Throwable(emptyErrorString)

            // Missing limits default to 0; for example, a null dailyLimit and a dailyLeft of 3
            // give SendGiftCheckResult(0, 3, …).
            val sendGiftCheckEntity = SendGiftCheckResult(
                sendGiftCheckResultDto.dailyLimit ?: 0,
                sendGiftCheckResultDto.dailyLeft ?: 0,
                sendGiftCheckResultDto.sendGiftCheck
            )

            receivedResultState.emit(sendGiftCheckEntity)

        } else if ((responseSendGiftCheck is DataSourceResult.Error)) {

            val sendGiftCheckErrorDto = responseSendGiftCheck.data as SendGiftCheckErrorDto?

            val errorMsg: String? = responseSendGiftCheck.statusCode.let { code ->
                sendGiftCheckErrorDto?.reason ?: responseSendGiftCheck.errorMsg
            }

            throw ApiError(errorMsg, null)
        }
        return Unit
    }
}

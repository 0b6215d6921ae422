/*
 * Sends a gift through the preference store and turns the reply into one flow emission or an
 * exception. A Success with data becomes a SendGiftResult holding the success text and, when the
 * reply has one, a wallet converted from its DTO. An Error is thrown as an ApiError built from the
 * most specific message available. Any other result kind returns Unit without emitting.
 */
package app.bindings

import app.premium.dto.SendGiftErrorDto
import app.premium.dto.SendGiftResultDto
import app.model5.ReplyPolicy as AcceptGiftSetting
import gift.SendGiftResult
import gift.WalletEntity
import app.premium.model.WalletStatus
import request.SendEmoPackGiftApiRequest
import app.support.AppUtils
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import kotlinx.coroutines.flow.FlowCollector

class SendGiftResultLambda(val repository: ContextBindings, val giftId: Long, val amount: Int, val message: String, val isPrivate: Boolean) {

    @Throws(Throwable::class)
    suspend fun invoke(receivedResultState: FlowCollector<SendGiftResult>): Any? {
        val preferenceStore = repository.preferenceStore

        val inputRequest = SendEmoPackGiftApiRequest(giftId, amount, message, isPrivate)
        
        val responseSendGift = preferenceStore.sendGift(inputRequest)

        if ((responseSendGift is DataSourceResult.Success<SendGiftResultDto?>)) {

            val sendGiftResultDto = responseSendGift.data

            val emptyErrorString = "SendGiftResultDto is null"
            if (sendGiftResultDto == null) throw Throwable(emptyErrorString)

            // Stays null when the reply has no wallet, and the result is then emitted with a null
            // wallet.
            var walletEntity: WalletEntity? = null

            val walletDto = sendGiftResultDto.wallet
            if (walletDto != null) {
                // The enum lookups match on each entry's value and yield null for an unrecognised
                // code instead of throwing. lastChanged is parsed only when the DTO supplies it.
                val acceptGiftValue = AcceptGiftSetting.entries.find { it.value == walletDto.acceptGift }
                val lastChanged = walletDto.lastChanged?.let { AppUtils.parseHttpDate(it) }
                val walletStatusValue = WalletStatus.entries.find { it.value == walletDto.status }

                walletEntity = WalletEntity(
                    walletDto.userId,
                    acceptGiftValue,
                    walletDto.bones,
                    walletDto.lastTxId,
                    lastChanged,
                    walletStatusValue
                )
            }

            val sendGiftEntity = SendGiftResult(sendGiftResultDto.successText, walletEntity)

            receivedResultState.emit(sendGiftEntity)

        } else if ((responseSendGift is DataSourceResult.Error)) {

            val sendGiftErrorDto = responseSendGift.data as SendGiftErrorDto?

            val errorMsg: String? = responseSendGift.statusCode.let { code ->
                sendGiftErrorDto?.errorText ?: responseSendGift.errorMsg
            }

            throw ApiError(errorMsg, null)
        }
        return Unit
    }
}

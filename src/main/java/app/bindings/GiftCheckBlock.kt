package app.bindings

import app.premium.gift.SendGiftCheckRequest
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks (SendGiftCheckRequest) whether a gift can be sent to the user, sylelin or response, and
 * emits the answer as a Boolean. It is the builder block of SearchFlowRepository's gift check
 * flow; a failed request resumes with an exception, which skips the emit. The continuation
 * argument is the completion slot, which the flow fills itself.
 */
class GiftCheckBlock(
    val repository: ContextBindings,
    val userId: Long?,
    val sylelinId: Long?,
    val responseId: Long?,
    val type: GiftRecipientType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val canSendGift = suspendCoroutine<Any> { continuation ->
            SendGiftCheckRequest(
                repository.context,
                userId,
                sylelinId,
                responseId,
                type,
                CheckRequestCallback(continuation, 0)
            ).execute()
        }
        collector.emit(canSendGift)
    }
}

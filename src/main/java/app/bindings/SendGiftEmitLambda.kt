package app.bindings

import app.premium.gift.SendGiftRequest
import app.sheet.GiftRecipientType
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the callback-based SendGiftRequest in a suspending call and emits Unit only after it
 * succeeds. It is the builder block of SearchFlowRepository's gift send flow (the continuation
 * argument is the completion slot, which the flow fills itself).
 */
class SendGiftEmitLambda(val repository: ContextBindings, val ownerId: Long?, val sylelinId: Long?, val replyId: Long?, val privacy: GiftRecipientType, val count: Int, val message: String?, val isPrivate: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {

    @Throws(Throwable::class)
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val context = repository.context

        // Suspends until ResponseCallback resumes. A failed request resumes with an exception,
        // which skips the emit and propagates to the collector.
        suspendCoroutine<Any?> { continuation ->

            val requestCallback = ResponseCallback(continuation, 0)

            val sendGiftRequest = SendGiftRequest(
                context,
                ownerId,
                sylelinId,
                replyId,
                privacy,
                count,
                message,
                isPrivate,
                requestCallback
            )
            sendGiftRequest.execute()
        }

        collector.emit(Unit)
        return Unit
    }
}

package signal

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bodies of flow { } builders, picked by kind. Kind 2 emits this device's push token (null when
 * Firebase could not give one), which the contact-us request sends as its reg_id.
 */
class SignalFlowBlock(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) {
        when (kind) {
            2 -> collector.emit(pushToken())
            else -> throw IllegalArgumentException("SignalFlowBlock kind $kind")
        }
    }

    private suspend fun pushToken(): String? = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) task.result else null)
        }
    }
}

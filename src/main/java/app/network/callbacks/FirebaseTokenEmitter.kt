package app.network.callbacks

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * A helper class to call FirebaseMessaging callback (Task) and emit
 * new values into the `collector`.
 */
class FirebaseTokenEmitter(
    private val collector: FlowCollector<String>,
) {

    /**
     * This method suspends until inner callback helper calls
     * the continuation.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emitToken() {
        // The unchecked cast lets TaskResultCallback resume this String continuation. Its kind of
        // 0 plays no part in j.
        val token = suspendCoroutine<String> { continuation ->
            FirebaseMessaging.c().e().addOnCompleteListener(TaskResultCallback(continuation as Continuation<Any?>, 0))
        }

        // Runs only after a successful resume. A failed task throws out of suspendCoroutine, so
        // nothing is emitted.
        collector.emit(token)
    }
}

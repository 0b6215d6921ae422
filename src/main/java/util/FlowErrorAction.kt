package util

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * catch { } handlers of the request flows, picked by kind (arity is that of the handler, always
 * 3: collector, error, continuation). Kind 9: the push token did not come (in time), so the
 * request goes on without one. Kinds 5 to 8 (the plurker profile's four plurk loads) and 10: the
 * request failed, and its collector gets the failure.
 */
class FlowErrorAction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        when (kind) {
            9 -> collector.emit(null)
            5, 6, 7, 8, 10 -> collector.emit(Result.failure<Any?>(cause))
            else -> throw cause
        }
    }
}

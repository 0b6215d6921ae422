package Bd

import app.flow.PagingSuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * A transformLatest body of the app's merged suspend lambdas, under the short name its callers
 * use: runs the body of app.flow.PagingSuspendLambda that kind picks, on owner.
 */
class I_2(kind: Int, continuation: Continuation<*>?, owner: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    private val lambda = PagingSuspendLambda(kind, null, owner)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> lambda.invoke(collector, value, continuation) }
    }
}

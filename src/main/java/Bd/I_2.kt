package Bd

import app.flow.PagingSuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A transformLatest body of the app's merged suspend lambdas, under the short name its callers
 * use: runs the body of app.flow.PagingSuspendLambda that kind picks, on owner.
 */
class I_2(kind: Int, continuation: Continuation<*>?, owner: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    private val lambda = PagingSuspendLambda(kind, continuation, owner)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        lambda(collector, value)
    }
}

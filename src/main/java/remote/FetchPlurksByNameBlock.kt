package remote

import app.api.PublicPlurksRequest
import app.bindings.ResponseCallback
import app.feedback.context.ContextHolder
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * One page of a plurker's public plurks, asked by nick name from date on (null: the newest), as a
 * flow builder block: it emits the finished PublicPlurksRequest, or fails with its error.
 */
class FetchPlurksByNameBlock(
    private val source: ContextHolder,
    private val nickName: String,
    private val date: Date?,
    private val onlyUser: Boolean,
    private val includeProfile: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val request = suspendCoroutine<Any?> { cont ->
            PublicPlurksRequest(source.context, nickName, date, onlyUser, includeProfile, ResponseCallback(cont, 3)).execute()
        }
        collector.emit(request)
    }
}

package app.flow

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * The failure handler of a flow whose values are Results (for FlowTransform(flow, handler)): the
 * error is logged at priority (an android.util.Log level) under the tag "flow" plus number, then
 * sent on as a failed Result, so the collector shows it instead of the flow ending in an exception.
 */
fun errorTransform(priority: Int, number: Int): suspend FlowCollector<Any?>.(Throwable) -> Unit = { error ->
    Log.println(priority, "flow$number", Log.getStackTraceString(error))
    emit(Result.failure<Any?>(error))
}

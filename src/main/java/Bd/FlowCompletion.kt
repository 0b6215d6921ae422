@file:JvmName("FlowCompletion")

package Bd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * flow.onCompletion(action), as the app's Kotlin code calls it (Bd.t): action runs with the
 * collector once the flow ends, normally (cause null) or by an error, which still goes on
 * downstream. The app's loading flows reset their loading state this way.
 */
@Suppress("UNCHECKED_CAST")
fun <T> t(flow: Flow<T>, action: Any?): Flow<T> =
    flow.onCompletion(action as suspend FlowCollector<T>.(Throwable?) -> Unit)

package app.flow

import app.base.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * combine(first, second, transform) for the Java loaders (kind 0, SylelinLoader: the reactions of a
 * sylelin list and of its anchor): transform gets the latest Result of each flow as an app.base.Result
 * and gives one back, which goes downstream as a kotlin.Result.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val transform: Any,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val step = transform as suspend (Any?, Any?) -> Any?
        combine(first, second) { a, b -> (step(Result.of(a), Result.of(b)) as Result).boxed() }
            .collect(collector)
    }
}

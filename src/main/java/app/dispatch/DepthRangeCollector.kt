/*
 * Keeps the StaticEmoticonEntity items from each emitted list whose threshold lies between
 * DEPTH_MIN and maxDepth, appends them after baseItems, and forwards the combined list upstream as
 * Result.success.
 */
package app.dispatch

import runtime.BoxedResult
import app.emoticon3.StaticEmoticonEntity
import kotlinx.coroutines.flow.FlowCollector

private const val DEPTH_MIN = 50

class DepthRangeCollector<T>(
    private val upstream: FlowCollector<Any?>,
    private val baseItems: List<Any?>,
    private val maxDepth: Double
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val flattened = (value as List<*>)
            .filter { item ->
                val entity = item as StaticEmoticonEntity
                // Both bounds are inclusive, so with maxDepth 80.0 thresholds 50 and 80 pass while
                // 49 and 81 are dropped.
                entity.threshold >= DEPTH_MIN && entity.threshold <= maxDepth
            }

        val merged = baseItems + flattened
        upstream.emit(Result.success(merged))
    }
}

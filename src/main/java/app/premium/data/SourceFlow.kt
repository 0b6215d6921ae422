/*
 * Wraps one source in a Flow whose collect behaviour depends on mode: arrays and single values are
 * emitted directly, builder lambdas run inside flow or coroutineScope, and wrapped flows pass
 * through FlowTransformer with a mode-specific code. The source's runtime type must match its
 * mode, or the unchecked cast fails at collect time.
 */
package app.premium.data

import app.flow.CollectableFlow
import app.flow.FlowTransform
import app.data.FlowTransformer
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class SourceFlow(
    private val mode: Int,
    private val source: Any
) : Flow<Any?> {

    /**
     * Lets a builder lambda be passed alone, pairing it with MODE_BUILDER.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(MODE_BUILDER, block)

    // Selects which kind of source this flow wraps
    private companion object {
        const val MODE_ARRAY = 1
        const val MODE_SINGLETON = 2
        const val MODE_BUILDER = 4
        const val MODE_FLOW_BUILDER = 5
        const val MODE_MAPPED_AGAIN = 6
        const val MODE_FILTERED = 7
        const val MODE_COMPOSED = 8
        const val MODE_SHIFTED = 9
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            MODE_ARRAY -> {
                val items = source as Array<Any?>
                // Elements are emitted in array order, and an empty array emits nothing.
                items.forEach { collector.emit(it) }
            }
            MODE_SINGLETON -> {
                val element = source as Serializable
                collector.emit(element)
            }
            MODE_BUILDER -> {
                val producer = source as suspend FlowCollector<Any?>.() -> Unit
                // flow {} runs the block in a SafeCollector, which rejects emissions from a
                // different coroutine context, so the block cannot emit from another dispatcher.
                flow(producer).collect(collector)
            }
            MODE_FLOW_BUILDER -> {
                // coroutineScope makes collect wait for any child coroutines the block launches on
                // this scope before returning.
                coroutineScope {
                    // The block receives the scope and the downstream collector, so it can emit
                    // directly to the caller.
                    val nested = source as suspend (CoroutineScope, FlowCollector<Any?>) -> Unit
                    nested.invoke(this, collector)
                }
            }
            MODE_MAPPED_AGAIN -> {
                val nested = source as Flow<Any?>
                nested.collect(FlowTransformer<Any?>(collector, 1))
            }
            MODE_FILTERED -> {
                val flow = source as CollectableFlow<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 11))
            }
            MODE_COMPOSED -> {
                // The user flow; FlowTransformer 15 turns each User into its nickname.
                val flow = source as Flow<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 15))
            }
            MODE_SHIFTED -> {
                val flow = source as FlowTransform<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 23))
            }
            else -> {
                // Any mode without its own branch ends here, so its source must be a Flow.
                val flow = source as Flow<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 26))
            }
        }
    }
}

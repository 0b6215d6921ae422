@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.premium.data

import Bd.b0_2
import app.collector.ConfirmClickListener
import app.flow.AdView
import app.flow.CollectableFlow
import app.flow.FlowTransform
import app.data.FlowTransformer
import app.flow.FunctionalAction
import app.flow.IndexedCollector
import app.flow.ResponseUiEvent
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SourceFlow(
    private val mode: Int,
    private val source: Any
) : Flow<Any?> {

    /**
     * Builder blocks are stored under MODE_BUILDER, so collect runs them inside a SafeCollector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(MODE_BUILDER, block)

    // Selects which kind of source this flow wraps
    private companion object {
        const val MODE_EXTENSION = 0
        const val MODE_ARRAY = 1
        const val MODE_SINGLETON = 2
        const val MODE_MAPPED = 3
        const val MODE_BUILDER = 4
        const val MODE_FLOW_BUILDER = 5
        const val MODE_MAPPED_AGAIN = 6
        const val MODE_FILTERED = 7
        const val MODE_COMPOSED = 8
        const val MODE_SHIFTED = 9
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each mode casts source to one fixed type; a source that does not match its mode throws
        // ClassCastException when collected.
        when (mode) {
            MODE_EXTENSION -> {
                val upstream = source as b0_2<Any?>
                upstream.collect(IndexedCollector<Any?>(collector, 11))
            }
            MODE_ARRAY -> {
                val items = source as Array<Any?>
                items.forEach { collector.emit(it) }
            }
            MODE_SINGLETON -> {
                val element = source as Serializable
                collector.emit(element)
            }
            MODE_MAPPED -> {
                val mapped = source as FlowTransform<Any?>
                mapped.collect(IndexedCollector<Any?>(collector, 15))
            }
            MODE_BUILDER -> {
                val producer = source as suspend FlowCollector<Any?>.() -> Unit
                // SafeCollector rejects emissions from a different coroutine context, so the block
                // cannot emit from another dispatcher.
                val scope = SafeCollector(collector, coroutineContext)
                try {
                    producer(scope)
                } finally {
                    // Runs even when the block throws, so the intercepted continuation is released
                    // on every path.
                    scope.releaseIntercepted()
                }
            }
            MODE_FLOW_BUILDER -> {
                // collect does not return until every child the nested source starts has finished;
                // one failing child cancels the others.
                coroutineScope {
                    val nested = source as AdView
                    nested.invoke(this, collector)
                }
            }
            MODE_MAPPED_AGAIN -> {
                val nested = source as ResponseUiEvent as CollectableFlow<Any?>
                nested.collect(FlowTransformer<Any?>(collector, 1))
            }
            MODE_FILTERED -> {
                val flow = source as CollectableFlow<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 11))
            }
            MODE_COMPOSED -> {
                val flow = source as FunctionalAction<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 15))
            }
            MODE_SHIFTED -> {
                val flow = source as FlowTransform<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 23))
            }
            else -> {
                val flow = source as ConfirmClickListener<Any?>
                flow.collect(FlowTransformer<Any?>(collector, 26))
            }
        }
    }
}

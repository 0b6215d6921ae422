package app.reaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on each value of source, transformed as kind says:
 * 0 -> the value as a successful outcome (Sc.m_2), for the session flow of SyncCollector;
 * 12 -> the same, for the set-reading flow of the sylelin screen (apiFetcher);
 * 28 -> the same, for the bookmarks page of the item repository (app.flow4.ItemFlowProvider).
 */
class Mapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0, 12, 28 -> source.collect { collector.emit(Sc.m_2(it)) }
            else -> throw IllegalArgumentException("Mapper kind $kind")
        }
    }
}

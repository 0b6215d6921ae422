package app.reaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on each value of source, transformed as kind says:
 * 0 -> the value as a successful outcome (Sc.m_2), for the session flow of SyncCollector;
 * 12 -> the same, for the set-reading flow of the sylelin screen (apiFetcher);
 * 16, 17 -> the value as a kotlin Result.success, for the gift send (16) and gift check (17) flows of
 * app.search.collect.SearchFlowRepository, 22 for the reactions switch request of the timeline
 * settings (app.blocklist.ToggleListener), and 28 for the bookmark flows of app.flow4.ItemFlowProvider.
 */
class Mapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0, 12 -> source.collect { collector.emit(Sc.m_2(it)) }
            16, 17, 22, 28 -> source.collect { collector.emit(Result.success(it)) }
            else -> throw IllegalArgumentException("Mapper kind $kind")
        }
    }
}

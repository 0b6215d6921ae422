package app.reaction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's catch handler (Bd.v_2), chosen by kind; it gets the collector and the error that ended
 * the flow. 0 -> emits the error as a failed outcome (Sc.m_2), for the session flow of
 * SyncCollector; 1 -> the same, for the set-reading flow of the sylelin screen (apiFetcher);
 * 20, 21 -> the error as a kotlin Result.failure, for the gift send (20) and gift check (21) flows
 * of app.search.collect.SearchFlowRepository, and 29 for the reactions switch request of the
 * timeline settings (app.blocklist.ToggleListener); 22 for the shortcut list of
 * app.flow2.ShortcutRepositoryImpl.fetchAllShortcuts; 28 for the bookmark flows of app.flow4.ItemFlowProvider.
 * arity is the handler's arity as the callers give it (3: collector, error and
 * continuation); the continuation argument is the completion slot, which the flow fills itself.
 */
class ArityFunction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            0, 1 -> collector.emit(Sc.m_2(kd.a_2.o(error)))
            20, 21, 22, 28, 29 -> collector.emit(Result.failure<Any?>(error))
            else -> throw IllegalArgumentException("ArityFunction kind $kind")
        }
    }
}

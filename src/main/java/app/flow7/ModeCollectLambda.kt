package app.flow7

import Bd.I_2
import Bd.q_2
import Bd.t
import Bd.v_2
import app.context3.ContextProvider
import app.context3.collectAsyncFetch
import app.context3.collectCallbackFetch
import app.context3.collectTimedFetch
import app.premium.data.SourceFlow
import app.flow6.MappedFlow
import app.flow6.StateFlowHolder
import app.operators.FlowOperatorLambda

class ModeCollectLambda(
    val owner: ResponseViewModel, val enabled: Boolean,
    // The launch's continuation slot of the Java callers (null): launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Each response type loads through its own repository; failures are reported by FailureCollector.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // This branches on the ordinal, so reordering the responseType constants changes which
        // repository loads. Ordinals above 2 throw NoWhenBranchMatchedException.
        when (owner.responseType.ordinal) {
            0 -> {
                val repo = owner.responseRepository
                // The casts assume a StateFlowHolder source with a ContextProvider. Any other type
                // throws before anything is collected.
                val source = repo.source as StateFlowHolder
                val client = source.repository as ContextProvider
                val flow = q_2.y(
                    q_2.v(
                        v_2(
                            MappedFlow(SourceFlow { collectAsyncFetch(this, client) }, source, 1),
                            FlowOperatorLambda(3, null, 18)
                        ),
                        source.dispatcher
                    ),
                    I_2(11, null, repo)
                )
                // The same number, 1 here and not the ordinal 0, goes to MappedFlow,
                // ErrorStateHandler and FailureCollector. The sylelin branch uses 0 and the
                // user branch uses 2.
                t(
                    v_2(
                        StartLoadingEmitter(owner, enabled, null),
                        flow
                    ), ErrorStateHandler(
                        owner,
                        null,
                        1
                    )
                ).collect(FailureCollector(owner, 1))
            }
            // Only the start object differs in how it receives enabled: StartLoadingEmitter,
            // StartLoadingMoreEmitter or StartLoadingRetryEmitter.
            1 -> {
                val repo = owner.sylelinRepository
                val source = repo.source as StateFlowHolder
                val client = source.repository as ContextProvider
                val flow = q_2.y(
                    q_2.v(
                        v_2(
                            MappedFlow(SourceFlow { collectCallbackFetch(this, client) }, source, 0),
                            FlowOperatorLambda(3, null, 17)
                        ),
                        source.dispatcher
                    ),
                    I_2(10, null, repo)
                )
                // collect suspends this call until the combined flow completes or throws.
                t(
                    v_2(
                        StartLoadingMoreEmitter(owner, enabled, null),
                        flow
                    ), ErrorStateHandler(
                        owner,
                        null,
                        0
                    )
                ).collect(FailureCollector(owner, 0))
            }
            2 -> {
                val repo = owner.userRepository
                val source = repo.source as StateFlowHolder
                val client = source.repository as ContextProvider
                val flow = q_2.y(
                    q_2.v(
                        v_2(
                            MappedFlow(SourceFlow { collectTimedFetch(this, client) }, source, 2),
                            FlowOperatorLambda(3, null, 19)
                        ),
                        source.dispatcher
                    ),
                    I_2(12, null, repo)
                )
                t(
                    v_2(
                        StartLoadingRetryEmitter(owner, enabled, null),
                        flow
                    ), ErrorStateHandler(
                        owner,
                        null,
                        2
                    )
                ).collect(FailureCollector(owner, 2))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

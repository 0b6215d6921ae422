package app.response.coroutine

import app.context4.ContextHolder
import app.context4.LoadFlowCollector
import app.flow.ActionCollector
import app.flow.ActionFlow
import app.flow.FlowBuilder
import app.flow.FlowTransform
import app.flow.MapStage
import app.flow5.FlowBridge
import app.flow8.DispatchedSource
import app.load.LoadMode
import app.response.data.model.ErrorHandlerLambda
import app.premium.data.SourceFlow
import app.transform.TransformStage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The repository's source must be a DispatchedSource whose source is a ContextHolder; otherwise
 * both casts throw ClassCastException before anything is collected.
 */
class ResponseLoadCollector(
    private val viewModel: LoadingViewModel,
    private val isFirstLoad: Boolean,
    private val loadMode: LoadMode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = viewModel.repository
    val counter = viewModel.counter
    val contextHolder2 = repository.source as DispatchedSource
    val collector = contextHolder2.source as ContextHolder
    // Only the bridged source and its first transform are passed to flowOn with the source's
    // dispatcher; the repository map stage is applied outside that wrapper.
    ActionFlow(
        FlowTransform(
            ShowLoadingContinuation(viewModel, isFirstLoad, null),
            FlowBuilder.transform(
                FlowBuilder.flowOn(
                    FlowTransform(
                        FlowBridge(SourceFlow(LoadFlowCollector(collector, counter, null)), 6),
                        TransformStage(3, null, 21)
                    ),
                    contextHolder2.dispatcher
                ),
                MapStage(13, null, repository)
            )
        ),
        ErrorHandlerLambda(3, null, viewModel)
    ).collect(ActionCollector(20, viewModel, loadMode))
}
}

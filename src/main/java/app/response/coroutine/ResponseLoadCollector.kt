package app.response.coroutine

import Bd.I_2
import app.context4.ContextHolder
import app.context4.LoadFlowCollector
import app.flow.ActionCollector
import app.flow8.DispatchedSource
import app.load.LoadMode
import app.premium.data.SourceFlow
import app.timeline6.OfficialTimelineResultEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import search.OfficialPlurksResult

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
    // The request (the page from counter on) runs on the source's dispatcher; its result, or its
    // failure, reaches ActionCollector kind 20 as a Result, after StartLoading is shown.
    @Suppress("UNCHECKED_CAST")
    SourceFlow(LoadFlowCollector(collector, counter, null))
        .map {
            val page = it as OfficialPlurksResult
            Result.success(OfficialTimelineResultEntity(page.plurks, page.plurkers)) as Any?
        }
        .catch { emit(Result.failure<Any?>(it)) }
        .flowOn(contextHolder2.dispatcher)
        // The page's plurks get their reactions and are stored, so that uiState can show them.
        .transformLatest { I_2(13, null, repository).invoke(this, it) }
        .onStart(ShowLoadingContinuation(viewModel, isFirstLoad, null) as suspend FlowCollector<Any?>.() -> Unit)
        // However the load ended, the actions go back to the first one, which hides the loading view.
        .onCompletion { viewModel.actions.emit(InitialAction.INSTANCE) }
        .collect(ActionCollector(20, viewModel, loadMode))
}
}

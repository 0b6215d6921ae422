package app.viewmodel

import app.dispatch.NotificationSectionsLambda
import app.emoticon.ui.PagerStateEmitter
import app.feed.flow.SylelinRepository
import app.sylelin.action.GetSylelinDetailFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import runtime.BoxedResult

/**
 * Fills the post info dialog: the post's details (who liked, replurked, may read or may not read
 * it) and its reactions summary are loaded side by side, each as an outcome that may be a failure,
 * and NotificationSectionsLambda kind 3 builds the pages from the pair; the state goes to uiState
 * (PagerStateEmitter kind 2). The coroutine block that SylelinDetailViewModel launches; the
 * continuation argument is the block's completion slot, which a launch fills itself.
 */
class InitialLoadJob(
    private val viewModel: SylelinDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.postRepository.context as SylelinRepository
        val details = flow<Any?> { GetSylelinDetailFlow(repository.dataSource, viewModel.postId, null)(this) }
            .catch { emit(BoxedResult.failure(it)) }
            .flowOn(repository.dispatcher)
        val summary = flow<Any?> {
            viewModel.nodeRepository.observeReactions(listOf(viewModel.postId)).collect { value ->
                @Suppress("UNCHECKED_CAST")
                emit((value as Result<Any?>).fold({ it }, { BoxedResult.failure(it) }))
            }
        }
        @Suppress("UNCHECKED_CAST")
        val pages = NotificationSectionsLambda(3, null, viewModel) as suspend (Any?, Any?) -> Any?
        combine(details, summary) { post, reactions -> pages(BoxedResult(post), BoxedResult(reactions)) }
            .collect(PagerStateEmitter(viewModel, 2))
    }
}

package app.viewmodel

import app.data.filter.EmoticonSourceImpl
import app.data.filter.ReactionUsersFlow
import app.flow.ActionCollector
import app.reactions.ReactionsUsersEntity
import app.reactions.store.ConcurrentCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import v9.SylelinInfoListReactionsListViewUiState

/**
 * Loads the next page of the users who reacted with viewModel's emoticon (source) to its sylelin
 * (postId), from state's cursor: the coroutine block that ItemListViewModel.loadItems launches.
 * The page comes as a Result to ActionCollector kind 25, which adds its users to the items of
 * state. The continuation argument is the block's completion slot, which a launch fills itself.
 */
class LoadItemsJob(
    private val state: SylelinInfoListReactionsListViewUiState,
    private val viewModel: ItemListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = viewModel.repository as ConcurrentCache
        val source = cache.emoticonSource as EmoticonSourceImpl
        flow<ReactionsUsersEntity> { ReactionUsersFlow(source, viewModel.postId, viewModel.source, state.cursor)(this) }
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(cache.dispatcher)
            .collect(ActionCollector(25, viewModel, state))
    }
}

package app.viewmodel

import app.data.filter.AddReactionFlow
import app.data.filter.EmoticonSourceImpl
import app.feed.flow.SylelinRepository
import app.feed.flow.shallowClone
import app.reactions.ReactionEntity
import app.reactions.store.ConcurrentCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * SylelinDetailViewModel.deleteReactions: asks the server to remove the [hashId] reactions from
 * the sylelin, then drops that reaction from the stored sylelin, from which the reactions page is
 * rebuilt (PagerStateEmitter kind 1). A failed request leaves the reaction as it was.
 */
class DeleteReactionsJob(
    private val viewModel: SylelinDetailViewModel,
    private val hashId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = (viewModel.filter.settings as ConcurrentCache).emoticonSource as EmoticonSourceImpl
        try {
            flow { AddReactionFlow(source, viewModel.postId, hashId)(this) }.collect {
                val repository = viewModel.dataSource as SylelinRepository
                val sylelin = repository.getSylelin(viewModel.postId) ?: return@collect
                val reactions = sylelin.reactions.filterNot { it is ReactionEntity && it.emoticon.hashId == hashId }
                repository.upsertSylelin(sylelin.shallowClone(reactions = reactions))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The request failed: nothing was removed, so nothing changes on screen.
        }
    }
}

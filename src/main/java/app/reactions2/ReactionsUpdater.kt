package app.reactions2

import app.data.filter.EmoticonSourceImpl
import app.data.filter.FetchForumFlow
import app.data.filter.FetchKeywordFlow
import app.feed.flow.AccountPreferencesStore
import app.feed.flow.SylelinRepository as PostRepository
import app.feed.flow.shallowClone
import app.reactions.store.AppPreferencesStore
import app.reactions.store.ConcurrentCache
import app.reactions.ReactionEntity
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class ReactionsUpdater(@JvmField val api: AccountPreferencesStore, private val resources: AppPreferencesStore) {
    fun updateReaction(id: Long, reaction: ReactionEntity, source: FrameSource) {
        // Nothing happens if the post id is not in the current posts map.
        val post = (api as PostRepository).getSylelin(id) ?: return
        // Matches on emoticon hashId and skips entries that are not ReactionEntity, so a reaction
        // missing from the post is a no-op.
        val index = post.reactions.indexOfFirst { it is ReactionEntity && it.emoticon.hashId == reaction.emoticon.hashId }
        if (index == -1) return
        val oldReaction = post.reactions[index] as ReactionEntity

        // Add or withdraw the reaction and adjust its count, never below zero
        val newReaction = when(source) {
            FrameSource.INCREASE -> ReactionEntity(true, oldReaction.clickedUsers, oldReaction.count + 1, oldReaction.emoticon)
            FrameSource.DECREASE -> ReactionEntity(false, oldReaction.clickedUsers, max(oldReaction.count - 1, 0), oldReaction.emoticon)
        }

        val newReactions = post.reactions.toMutableList()
        // A count of zero removes the reaction from the list instead of storing it.
        if (newReaction.count > 0)
            newReactions[index] = newReaction
        else
            newReactions.removeAt(index)
        (api as PostRepository).upsertSylelin(post.shallowClone(reactions = newReactions))
    }

    /**
     * Withdraws the user's reaction when it is theirs (revoke), otherwise adds one to it (upvote).
     * The sylelin shows the change at once, the request follows and the event is logged when it
     * ends. The flow gives one Result; a failure is a ReactionsActionError naming the request.
     */
    @Suppress("UNCHECKED_CAST")
    fun toggleReaction(sylelinId: Long, reaction: ReactionEntity): Flow<Result<Unit>> {
        val cache = resources as ConcurrentCache
        val source = cache.emoticonSource as EmoticonSourceImpl
        val hashId = reaction.emoticon.hashId
        val revoke = reaction.clicked == true
        val request = if (revoke) FetchForumFlow(source, sylelinId, hashId)() else FetchKeywordFlow(source, sylelinId, hashId)()
        val localUpdate = if (revoke) DecreaseReactionCounter(this, sylelinId, reaction, null) else IncreaseReactionCounter(this, sylelinId, reaction, null)
        // Logger kind 0 is revoke_reaction and 1 upvote_reaction; error kind 1 is revoke and 2 upvote.
        val logger = ReactionAnalyticsLogger(reaction, this, sylelinId, null, if (revoke) 0 else 1)
        return request
            .onStart(localUpdate as suspend FlowCollector<Unit>.() -> Unit)
            .onCompletion(logger as suspend FlowCollector<Unit>.(Throwable?) -> Unit)
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .transform<Result<Unit>, Result<Unit>> { ReactionActionSuspend(if (revoke) 1 else 2)(this, it) }
            .flowOn(cache.dispatcher)
    }
}

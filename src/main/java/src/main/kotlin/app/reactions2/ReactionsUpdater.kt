package app.reactions2

import app.feed.flow.AccountPreferencesStore
import app.feed.flow.SylelinRepository as PostRepository
import app.reactions.store.AppPreferencesStore
import app.reactions.ReactionEntity
import kotlin.math.max

class ReactionsUpdater(private val viewModel: AccountPreferencesStore, private val resources: AppPreferencesStore) {
    fun updateReaction(id: Long, reaction: ReactionEntity, source: FrameSource) {
        // Nothing happens if the post id is not in the current posts map.
        val post = (viewModel as PostRepository).plurksFlow.value[id] ?: return
        // Matches on emoticon hashId and skips entries that are not ReactionEntity, so a reaction
        // missing from the post is a no-op.
        val index = post.reactions.indexOfFirst { it is ReactionEntity && it.emoticon.hashId == reaction.emoticon.hashId }
        if (index == -1) return
        val oldReaction = post.reactions[index] as ReactionEntity

        // Add or withdraw the reaction and adjust its count, never below zero
        val newReaction = when(source) {
            FrameSource.CACHE -> oldReaction.copy(clicked = true, count = oldReaction.count + 1)
            FrameSource.NETWORK -> oldReaction.copy(clicked = false, count = max(oldReaction.count - 1, 0))
        }

        val newReactions = post.reactions.toMutableList()
        // A count of zero removes the reaction from the list instead of storing it.
        if (newReaction.count > 0)
            newReactions[index] = newReaction
        else
            newReactions.removeAt(index)
        (viewModel as PostRepository).upsertSylelin(post.copy(reactions = newReactions))
    }
}

package app.reactions2

import com.sylelin.android.data.user.User
import app.emoticon.SelectedEmoticon as ReactionItem
import app.feed.flow.SylelinRepository as PlurkRepositoryImpl
import app.feed.flow.shallowClone
import app.reactions.ClickedUserEntity as ReactionUser
import app.reactions.EmoticonEntity as ReactionInfo
import app.reactions.ReactionEntity
import app.reactions2.ReactionDependencies as ReactionsUseCase

class SummaryReactionUpdater(
    val sylelinRepository: ReactionsUseCase,
    val sylelinId: Long,
    val reactedByCurrentUser: ReactionItem,
) {

    suspend fun update() {
        val repository = sylelinRepository.api as PlurkRepositoryImpl
        // If no sylelin has this sylelinId, there is nothing to update.
        val sylelin = repository.getSylelin(sylelinId) ?: return
        val reactionsToUpdate = sylelin.reactions

        // Only ReactionEntity items can match by key; other reaction entries never match.
        val index = reactionsToUpdate.indexOfFirst { reaction ->
            if (reaction is ReactionEntity) {
                reaction.emoticon.hashId == reactedByCurrentUser.hashId
            } else {
                false
            }
        }

        if (index != -1) {
            // The reaction is already on this sylelin, so mark it as reacted and bump the count.
            val reactionUserToUpdate = (reactionsToUpdate[index] as ReactionEntity)
            // A reaction that is already marked as reacted is left alone, so repeating the call
            // doesn't add to the count twice. A null clicked is treated as not reacted.
            if (reactionUserToUpdate.clicked != true) {
                val newReactionUser = ReactionEntity(true, reactionUserToUpdate.clickedUsers, reactionUserToUpdate.count + 1, reactionUserToUpdate.emoticon)

                // The list is copied before the entry is replaced, so the list held by the old
                // sylelin is not changed.
                val newReactionList = reactionsToUpdate.toMutableList().also {
                    it[index] = newReactionUser
                }

                repository.upsertSylelin(sylelin.shallowClone(reactions = newReactionList))
            }
        } else {
            // The reaction is not on this sylelin yet, so add it with the current user as its only reactor.
            val user = User.INSTANCE.user
            // With no signed-in user, the names fall back to empty strings and the id to -1.
            val reactedByInfo = ReactionUser(
                user?.avatar,
                user?.displayName ?: "",
                user?.id ?: -1L,
                user?.nickName ?: "",
            )
            val reactedBy = ReactionInfo(reactedByCurrentUser.hashId, reactedByCurrentUser.url)
            // The count starts at 1, matching the single reactor in the list.
            val newReactionUser = ReactionEntity(
                true,
                com.bumptech.glide.f_2.C(reactedByInfo),
                1,
                reactedBy,
            )

            val newReactionList = reactionsToUpdate.toMutableList().also { list -> list.add(newReactionUser) }
            repository.upsertSylelin(sylelin.shallowClone(reactions = newReactionList))
        }
    }
}

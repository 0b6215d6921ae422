package app.reactions2

import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.reactions.model.entity.ReactionInfo
import com.sylelin.android.kotlin.reactions.model.entity.ReactionUser
import com.sylelin.android.kotlin.reactions.model.entity.ReactionsSummaryEntity.SummaryEntity.ReactionEntity
import emoji.ReactionItem
import repository.PlurkRepositoryImpl

class SummaryReactionUpdater(
    val sylelinRepository: ReactionsUseCase,
    val sylelinId: Long,
    val reactedByCurrentUser: ReactionItem,
) {

    suspend fun update() {
        val repository = sylelinRepository.repository as PlurkRepositoryImpl
        val plurks = repository.plurks.value
        // If no sylelin has this sylelinId, there is nothing to update.
        val sylelin = plurks[sylelinId] ?: return
        val reactionsToUpdate = sylelin.reactions

        // Only ReactionEntity items can match by key; other reaction entries never match.
        val index = reactionsToUpdate.indexOfFirst { reaction ->
            if (reaction is ReactionEntity) {
                reaction.reaction.key == reactedByCurrentUser.key
            } else {
                false
            }
        }

        if (index != -1) {
            // The reaction is already on this sylelin, so mark it as reacted and bump the count.
            val reactionUserToUpdate = (reactionsToUpdate[index] as ReactionEntity)
            // A reaction that is already marked as reacted is left alone, so repeating the call
            // doesn't add to the count twice. A null reacted is treated as not reacted.
            if (reactionUserToUpdate.reacted != true) {
                val newReactionUser = reactionUserToUpdate.copy(reacted = true, count = reactionUserToUpdate.count + 1)

                // The list is copied before the entry is replaced, so the list held by the old
                // sylelin is not changed.
                val newReactionList = reactionsToUpdate.toMutableList().also {
                    it[index] = newReactionUser
                }

                repository.update(sylelin.copy(reactions = newReactionList))
            }
        } else {
            // The reaction is not on this sylelin yet, so add it with the current user as its only reactor.
            val user = User.INSTANCE.getUser()
            // When getUser() returns null, the names fall back to empty strings and the id to -1.
            val reactedByInfo = ReactionUser(
                user?.avatar,
                user?.displayName ?: "",
                user?.id ?: -1L,
                user?.nickName ?: "",
            )
            val reactedBy = ReactionInfo(reactedByCurrentUser.key, reactedByCurrentUser.value)
            // The count starts at 1, matching the single reactor in the list.
            val newReactionUser = ReactionEntity(
                true,
                com.bumptech.glide.f_2.C(reactedByInfo),
                1,
                reactedBy,
            )

            val newReactionList = reactionsToUpdate.toMutableList().also { list -> list.add(newReactionUser) }
            repository.update(sylelin.copy(reactions = newReactionList))
        }
    }
}

package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam

/**
 * Unbans a user through the forum repository and, when that succeeds,
 * resets the user's role to guest.
 */
class UnbanUserAction(
    val repository: ForumResponseViewModel,
    val forumId: Long,
    val threadId: Long?,
    val userId: Long?
) {
    /**
     * The role update waits for the unban call to finish, so it never runs ahead of the repository
     * result.
     */
    suspend operator fun invoke() {
        val forumBanParam = BannedStatusChangeParam(forumId, threadId, userId)
        val result = repository.forumRepository.unbanUser(forumBanParam)
        // A failed unban, or one with no userId, leaves the user's role as it was.
        if (result.isSuccess && userId != null) {
            repository.updateRole(userId, ForumRole.GUEST)
        }
    }
}

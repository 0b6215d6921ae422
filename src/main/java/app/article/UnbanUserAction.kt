package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Unbans a user through the forum repository and, when that succeeds,
 * resets the user's role to guest. Java launches it as a block (with the completion slot, which
 * the launch fills itself).
 */
class UnbanUserAction(
    val repository: ForumResponseViewModel,
    val forumId: Long,
    val threadId: Long?,
    val userId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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

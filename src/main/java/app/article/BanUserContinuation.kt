package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bans a user from the forum (banUser), as the block the forum response page launches on the view
 * model's scope; the completion slot is filled by the launch itself.
 */
class BanUserContinuation(
    private val viewModel: ForumResponseViewModel,
    private val forumId: Long,
    private val duration: Long?,
    private val userId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.banUser(forumId, duration, userId)
}

suspend fun ForumResponseViewModel.banUser(
    id: Long,
    duration: Long?,
    userId: Long?,
) {
    forumRepository.banUser(
        BannedStatusChangeParam(
            id,
            duration,
            userId
        )
    ).onSuccess {
        // The role changes locally only on success, and only when a user id was given.
        userId?.let { bannedUserId ->
            updateRole(
                bannedUserId,
                ForumRole.BANNED
            )
        }
    }
}

package app.article

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam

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

/*
 * Bans a user from a forum through the repository and, only on success and when a member id is
 * given, sets that member's role to BANNED in the view model.
 */
package app.forum.action

import app.forum.action.ForumSearchResultViewModel as ForumViewModel
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam

suspend fun ForumViewModel.banUser(userId: Long, forumId: Long, memberId: Long?) {
    forumRepository.banUser(
        BannedStatusChangeParam(userId = userId, forumId = forumId, memberId = memberId)
    ).onSuccess {
        memberId?.let {
            setRoleForOwner(it, ForumRole.BANNED)
        }
    }
}

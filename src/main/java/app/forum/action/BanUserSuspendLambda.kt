package app.forum.action

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bans a member from the forum of the search results, the counterpart of UnbanUserContinuation:
 * on success the user's articles in the list show the BANNED role. The continuation argument is
 * the block's completion slot, which a launch fills itself.
 */
class BanUserSuspendLambda(
    val viewModel: ForumSearchResultViewModel,
    val forumId: Long,
    val targetMemberId: Long?,
    val userId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.forumRepository.banUser(
            BannedStatusChangeParam(
                forumId = forumId,
                memberId = targetMemberId,
                userId = userId
            )
        )
        if (result.isSuccess) {
            userId?.let { viewModel.setRoleForOwner(it, ForumRole.BANNED) }
        }
    }
}

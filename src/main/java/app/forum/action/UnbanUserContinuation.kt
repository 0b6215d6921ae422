/*
 * Unbans a member of a forum and, on success, sets the user's role to GUEST through
 * setRoleForOwner. invoke takes a CoroutineScope it does not use, and the completion argument is
 * ignored.
 */
package app.forum.action

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UnbanUserContinuation(
    val viewModel: ForumSearchResultViewModel,
    val forumId: Long,
    val targetMemberId: Long?,
    val userId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.forumRepository.unbanUser(
            BannedStatusChangeParam(
                forumId = forumId,
                memberId = targetMemberId,
                userId = userId
            )
        )

        if (result.isSuccess) {
            // With a null userId the server call still runs, but no local role changes.
            userId?.let { viewModel.setRoleForOwner(it, ForumRole.GUEST) }
        }
    }
}

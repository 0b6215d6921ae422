package app.forum.action

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.BannedStatusChangeParam

class UnbanUserContinuation(
    val viewModel: ArticleListViewModel2,
    val forumId: Long,
    val targetMemberId: Long?,
    val userId: Long?
) {
    suspend operator fun invoke() {
        val result = viewModel.forumRepository.unbanUser(
            BannedStatusChangeParam(
                forumId = forumId,
                memberId = targetMemberId,
                userId = userId
            )
        )

        if (result.isSuccess) {
            // Only a success with a non-null userId updates the role locally, setting that user to
            // GUEST. A failure changes nothing.
            userId?.let { viewModel.setRoleForOwner(it, ForumRole.GUEST) }
        }
    }
}

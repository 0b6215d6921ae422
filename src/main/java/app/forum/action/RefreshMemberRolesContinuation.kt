/*
 * Fetches member info for a forum and copies its role onto listed articles whose forumId matches
 * the member's. A failed call or a null member leaves the list alone.
 */
package app.forum.action

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_param.GetMemberInfoParam

class RefreshMemberRolesContinuation(
    val viewModel: ForumSearchResultViewModel,
    val forumId: Long,
) {
    suspend operator fun invoke() {
        val result = viewModel.forumRepository.getMemberInfo(GetMemberInfoParam(forumId = forumId))
        if (result.isSuccess) {
            result.getOrNull()?.let { member ->
                // Apply the member's current role to every article of the same forum
                viewModel.mutableArticles.value = (viewModel.mutableArticles.value ?: emptyList()).map {
                    if (it.forumId == member.forumId
                    ) {
                        // A null role, or a role the entry already holds, keeps the entry as is.
                        if (member.role != null && it.userRole != member.role) {
                            it.copy(userRole = member.role)
                        } else {
                            it
                        }
                    } else {
                        it
                    }
                }
            }
        }
    }
}

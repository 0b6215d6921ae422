/*
 * Bundles a forum id, the viewer's member id, owner and admin flags, and a role.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole

data class RoleListViewModelForumInfo(
    val role: ForumRole,
    val forumId: Long,
    val myMemberId: Long,
    val amIOwner: Boolean,
    val amIAdmin: Boolean
)

/*
 * Holds the forum id, the viewer's member id and their owner and admin flags.
 */
package com.sylelin.android.kotlin.ui.forum.member_list

data class MemberListViewModelForumInfo(
    val forumId: Long,
    val myMemberId: Long,
    val amIOwner: Boolean,
    val amIAdmin: Boolean,
)

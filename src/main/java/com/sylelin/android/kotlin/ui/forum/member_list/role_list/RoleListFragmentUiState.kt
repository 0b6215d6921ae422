/*
 * Holds the role list rows as member-list UI states, empty by default.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.role_list

import com.sylelin.android.kotlin.ui.forum.member_list.ui_state.MemberListUiState

data class RoleListFragmentUiState(
    val roleList: List<MemberListUiState> = emptyList(),
)

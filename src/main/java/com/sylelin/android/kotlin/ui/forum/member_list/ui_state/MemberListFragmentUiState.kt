/*
 * Holds four lists of member rows: the search result list starts holding only a search bar entry,
 * while the admin, banned and member lists start empty.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.ui_state

data class MemberListFragmentUiState(
    val searchResultList: List<MemberListUiState> = listOf(MemberListUiState.SearchBar),
    val adminList: List<MemberListUiState> = emptyList(),
    val bannedList: List<MemberListUiState> = emptyList(),
    val memberList: List<MemberListUiState> = emptyList()
)

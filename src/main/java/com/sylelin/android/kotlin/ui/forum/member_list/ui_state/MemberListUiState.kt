/*
 * Defines the kinds of row a member list can hold: a header with a drawable id, title and
 * subtitle, a member item, or one shared search bar object.
 */
package com.sylelin.android.kotlin.ui.forum.member_list.ui_state

sealed class MemberListUiState {
    data class Header(val drawableId: Int, val title: String, val subTitle: String) : MemberListUiState()
    /**
     * The nullable roleBadgeId lets an item carry no badge.
     */
    data class Item(
        val memberId: Long,
        val userId: Long,
        val avatar: String,
        val displayName: String,
        val displayNameColor: String,
        val nickname: String,
        val role: String,
        val roleBadgeId: Int?,
        val moreMenuType: MemberListMoreMenuType
    ) : MemberListUiState()
    object SearchBar : MemberListUiState()
}

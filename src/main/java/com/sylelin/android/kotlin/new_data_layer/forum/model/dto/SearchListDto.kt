/*
 * Gson target for search results, grouping articles, users, member entries and forums with a next
 * token; every field defaults to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The Kotlin names differ from the JSON keys: plurks fills articles, timelines fills forums,
 * member_infos fills userMemberInfos, and next fills nextToken.
 */
data class SearchListDto(
  @b_2("plurks") val articles: List<ArticleDto>? = null,
  @b_2("users") val sylelinUsers: List<UserDto>? = null,
  @b_2("member_infos") val userMemberInfos: List<MemberDto>? = null,
  @b_2("timelines") val forums: List<ForumDto>? = null,
  @b_2("next") val nextToken: String? = null
) {
  /**
   * One member_infos entry, tying a memberId to a userId and a forumId read from timeline_id;
   * joinDate and role stay raw strings.
   */
  data class MemberDto(
    @b_2("avatar") val avatar: String? = null,
    @b_2("display_color") val displayColor: String? = null,
    @b_2("display_name") val displayName: String? = null,
    @b_2("member_id") val memberId: Long? = null,
    @b_2("user_id") val userId: Long? = null,
    @b_2("join_date") val joinDate: String? = null,
    @b_2("nick_name") val nickName: String? = null,
    @b_2("notification_level") val notificationLevel: Int? = null,
    @b_2("role") val role: String? = null,
    @b_2("timeline_id") val forumId: Long? = null
  )
}

package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO at data (network) layer represent a forum member.
 */
data class MemberDto(
    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("display_color")
    val displayColor: String? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("handle")
    val handle: String? = null,

    @SerializedName("id")
    val id: Long,

    @SerializedName("member_id")
    val memberId: Long? = null,

    @SerializedName("join_date")
    val joinDate: String? = null,

    @SerializedName("nick_name")
    val nickName: String? = null,

    @SerializedName("notification_level")
    val notificationLevel: Int? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("user_id")
    val userId: Long? = null,

    @SerializedName("timeline_id")
    val forumId: Long,

    @SerializedName("is_ignored")
    val isIgnored: Boolean = false
)

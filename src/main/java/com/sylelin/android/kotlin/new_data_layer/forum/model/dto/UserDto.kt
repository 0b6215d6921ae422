/*
 * Describes one forum user as Gson reads it, with every field nullable and left null when its JSON
 * key is missing.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id and user_id keys map to separate fields, and joinDate is a Long here, unlike the String
 * in SetNotificationLevelDto.
 */
data class UserDto(
    @b_2("avatar") val avatar: String? = null,
    @b_2("display_color") val displayColor: String? = null,
    @b_2("display_name") val displayName: String? = null,
    @b_2("id") val id: Long? = null,
    @b_2("is_anonymous") val isAnonymous: Boolean? = null,
    @b_2("join_date") val joinDate: Long? = null,
    @b_2("nick_name") val nickName: String? = null,
    @b_2("user_id") val userId: Long? = null,
    @b_2("timeline_id") val forumId: Long? = null,
    @b_2("is_ignored") val isIgnored: Boolean? = null,
    @b_2("role") val role: String? = null
)

/*
 * Pairs a forum, read from the timeline key, with the users returned alongside it.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class SetRulesDto(
    @b_2("timeline") val forumInfo: ForumDto? = null,
    @b_2("users") val users: List<UserDto>? = null
)

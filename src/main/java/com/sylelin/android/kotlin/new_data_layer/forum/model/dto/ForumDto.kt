package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO at data (network) layer represent forum timeline.
 */
data class ForumDto(
    @SerializedName("id")
    val forumId: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("background_color")
    val backgroundColor: String? = null,

    @SerializedName("background_image")
    val backgroundImage: String? = null,

    @SerializedName("rules")
    val rules: List<RuleDto>? = null,

    @SerializedName("visibility")
    val visibility: Int? = null,

    @SerializedName("member_count")
    val memberCount: Int? = null,

    @SerializedName("owner_id")
    val ownerId: Long? = null
)

/*
 * Gson model of a user; every field is nullable and defaults to null, so keys absent from the JSON
 * stay null.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.dto

import com.google.gson.annotations.SerializedName

data class BlockUserDto(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("display_color")
    val displayColor: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("nick_name")
    val nickName: String? = null
)

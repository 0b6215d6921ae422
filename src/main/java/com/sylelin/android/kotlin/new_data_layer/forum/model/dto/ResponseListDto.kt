/*
 * Gson target for a page of responses and a users list, with next and prev strings; every field
 * defaults to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class ResponseListDto(
    @b_2("next") val next: String? = null,
    @b_2("prev") val prev: String? = null,
    @b_2("responses") val responses: List<ResponseDto>? = null,
    @b_2("users") val users: List<UserDto>? = null
)

/*
 * Carries one page of articles with their users, and the token read from the "next" key.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class ArticleListDto(
    @b_2("plurks")
    val articles: List<ArticleDto>? = null,
    @b_2("users")
    val users: List<UserDto>? = null,
    @b_2("next")
    val pageToken: String? = null,
)

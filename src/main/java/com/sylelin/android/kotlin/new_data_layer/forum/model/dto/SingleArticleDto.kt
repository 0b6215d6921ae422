/*
 * Wraps one article, read from the sylelin key, with its users; either may be null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class SingleArticleDto(
    @b_2("sylelin") val article: ArticleDto? = null,
    @b_2("users") val users: List<UserDto>? = null
)

/*
 * Pairs a reaction key with its count; ArticleDto keeps a list of these in reactionCount.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class EmojiDto(
    @b_2("key")
    val emoji: String? = null,
    @b_2("count")
    val count: Int? = null,
)

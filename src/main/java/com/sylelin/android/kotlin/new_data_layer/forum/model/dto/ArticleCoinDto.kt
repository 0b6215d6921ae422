package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "sylelin_id" fills articleId and "coin_count" fills totalOwnCoin.
 */
data class ArticleCoinDto(
    @SerializedName("sylelin_id")
    val articleId: Long? = null,
    @SerializedName("coin_count")
    val totalOwnCoin: Int? = null
)

package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

/**
 * "coin_count" is read into totalOwnCoin for the response identified by sylelin_id and response_id.
 */
data class ResponseCoinDto(
    @SerializedName("sylelin_id")
    val articleId: Long? = null,
    @SerializedName("response_id")
    val responseId: Long? = null,
    @SerializedName("coin_count")
    val totalOwnCoin: Int? = null
)

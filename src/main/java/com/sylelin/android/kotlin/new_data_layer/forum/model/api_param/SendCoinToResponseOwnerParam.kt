/*
 * Article id, response id, coin count, anonymity flag and message, all required and non-null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SendCoinToResponseOwnerParam(
    val articleId: Long,
    val responseId: Long,
    val sendCoinNumber: Int,
    val sendCoinInAnonymousWay: Boolean,
    val sendCoinMessage: String
)

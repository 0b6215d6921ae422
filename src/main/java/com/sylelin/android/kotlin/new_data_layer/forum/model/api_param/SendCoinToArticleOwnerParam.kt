/*
 * Bundles article id, coin count, anonymity flag and message, with every field nullable.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SendCoinToArticleOwnerParam(
    val articleId: Long?,
    val sendCoinNumber: Int?,
    val sendCoinInAnonymousWay: Boolean?,
    val sendCoinMessage: String?
)

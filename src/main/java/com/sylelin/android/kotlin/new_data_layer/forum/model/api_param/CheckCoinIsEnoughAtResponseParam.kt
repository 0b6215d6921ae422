/*
 * Holds two non-null Long ids in a data class, so equality compares both.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class CheckCoinIsEnoughAtResponseParam(
    val articleId: Long,
    val responseId: Long
)

/*
 * Holds a response id and the id of its article, both non-null Longs.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class RemoveResponseParam(
    val responseId: Long,
    val articleId: Long
)

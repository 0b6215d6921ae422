/*
 * Bundles two non-null Long ids, with value equality and copy() from the data class.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class DeleteResponseParam(
    val articleId: Long,
    val responseId: Long
)

/*
 * Wraps one required Long user id, which cannot be null.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.api_param

data class AddSingleWayBlockByUserIdParam (
    val userId: Long
)

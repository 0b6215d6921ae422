/*
 * Wraps one required, non-null String target id.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.api_param

data class DeleteSingleWayBlockParam (
    val targetId: String
)

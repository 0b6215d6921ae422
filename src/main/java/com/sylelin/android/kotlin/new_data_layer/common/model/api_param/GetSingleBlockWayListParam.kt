/*
 * Paging input: pageToken starts as null and limit defaults to 20.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.api_param

data class GetSingleBlockWayListParam(
    val pageToken: String? = null,
    val limit: Int = 20
)

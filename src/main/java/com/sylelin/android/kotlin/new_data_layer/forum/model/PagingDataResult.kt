/*
 * Holds a result of type T with nullable prevToken and nextToken strings.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model

data class PagingDataResult<T>(
	val data: T,
	val prevToken: String?,
	val nextToken: String?
)

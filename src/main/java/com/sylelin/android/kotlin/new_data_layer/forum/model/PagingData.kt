/*
 * Wraps a value of type T with nullable previous and next page tokens.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model

data class PagingData<T>(
	val data: T,
	val prevPageToken: String?,
	val nextPageToken: String?
)

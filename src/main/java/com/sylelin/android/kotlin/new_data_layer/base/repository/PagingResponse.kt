/*
 * Paging state: Loading, optionally for a further page; Success with data and a paging flag; or
 * Failure with a message and an exhaustion flag.
 */
package com.sylelin.android.kotlin.new_data_layer.base.repository

sealed class PagingResponse<out T> {
    data class Loading(val isPagination: Boolean = false) : PagingResponse<Nothing>()
    data class Success<T>(
        val data: T,
        val isPagingData: Boolean? = false
    ) : PagingResponse<T>()

    data class Failure(
        val errorMessage: String,
        val isPaginationExhaust: Boolean = false
    ) : PagingResponse<Nothing>()
}

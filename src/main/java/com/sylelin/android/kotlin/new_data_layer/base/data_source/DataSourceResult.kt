/*
 * Wraps a data source outcome as Success with optional data, or Error with an optional typed body,
 * message and status code.
 */
package com.sylelin.android.kotlin.new_data_layer.base.data_source

sealed class DataSourceResult<out Data, out Error>{
    data class Success<T>(val data: T? = null) : DataSourceResult<T, Nothing>()
    data class Error<E>(
        val data: E? = null,
        val errorMsg: String,
        val statusCode: Int = Int.MIN_VALUE
    ) :
        DataSourceResult<Nothing, E>()
}

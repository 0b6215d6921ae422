/*
 * Repository outcome: Data with an optional payload, or Error with an optional message.
 */
package com.sylelin.android.kotlin.new_data_layer.base.repository

sealed class RepositoryResult<out T> {
    data class Data<T>(val data: T? = null) : RepositoryResult<T>()
    data class Error(val error: String? = null) : RepositoryResult<Nothing>()
}
